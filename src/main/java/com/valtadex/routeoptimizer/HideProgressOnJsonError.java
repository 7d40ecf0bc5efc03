/*
 * Posted by RouteFetcher when the route JSON can't be parsed or lacks an expected key. It only
 * hides the progress bar.
 */
package com.valtadex.routeoptimizer;

import android.widget.ProgressBar;

class HideProgressOnJsonError implements Runnable{
	final RouteFetcher owner;
	HideProgressOnJsonError(RouteFetcher owner) {
		this.owner = owner;
	}
    @Override
	public void run(){
		ProgressBar progressBar = (ProgressBar) owner.owner.findViewById(R.id.progressBar1);
		progressBar.setVisibility(ProgressBar.GONE);
	}	
}
