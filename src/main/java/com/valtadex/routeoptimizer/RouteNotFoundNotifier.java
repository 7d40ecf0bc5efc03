/*
 * Posted by RouteFetcher when no response body was read, because the response was missing or not a
 * 200. It shows the noroute toast and hides the progress bar.
 */
package com.valtadex.routeoptimizer;

import android.widget.ProgressBar;

class RouteNotFoundNotifier implements Runnable{
	final RouteFetcher owner;
	RouteNotFoundNotifier(RouteFetcher owner) {
		this.owner = owner;
	}
    @Override
	public void run(){
		android.widget.Toast.makeText(owner.owner, R.string.noroute, android.widget.Toast.LENGTH_SHORT).show();
		ProgressBar progressBar = (ProgressBar) owner.owner.findViewById(R.id.progressBar1);
		progressBar.setVisibility(ProgressBar.GONE);
	}
}
