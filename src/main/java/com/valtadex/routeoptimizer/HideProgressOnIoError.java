/*
 * Posted by RouteFetcher when executing the HTTP request throws an IOException. It hides the
 * progress bar and shows no message.
 */
package com.valtadex.routeoptimizer;

import android.widget.ProgressBar;

class HideProgressOnIoError implements Runnable{
	final RouteFetcher owner;
	HideProgressOnIoError(RouteFetcher owner) {
		this.owner = owner;
	}
    @Override
	public void run(){
		ProgressBar progressBar = (ProgressBar) owner.owner.findViewById(R.id.progressBar1);
		progressBar.setVisibility(ProgressBar.GONE);
	}	
}
