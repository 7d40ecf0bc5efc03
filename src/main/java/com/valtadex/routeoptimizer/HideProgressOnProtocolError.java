/*
 * Posted by RouteFetcher when executing the request throws a ClientProtocolException. It only
 * hides the progress bar.
 */
package com.valtadex.routeoptimizer;

import android.widget.ProgressBar;

class HideProgressOnProtocolError implements Runnable{
	final RouteFetcher owner;
	HideProgressOnProtocolError(RouteFetcher owner) {
		this.owner = owner;
	}
    @Override
	public void run(){
		ProgressBar progressBar = (ProgressBar) owner.owner.findViewById(R.id.progressBar1);
		progressBar.setVisibility(ProgressBar.GONE);
	}	
}
