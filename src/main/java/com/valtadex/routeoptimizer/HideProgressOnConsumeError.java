/*
 * Posted by RouteFetcher when releasing the response entity throws an IOException. It only hides
 * the progress bar.
 */
package com.valtadex.routeoptimizer;

import android.widget.ProgressBar;

class HideProgressOnConsumeError implements Runnable{
	final RouteFetcher owner;
	HideProgressOnConsumeError(RouteFetcher owner) {
		this.owner = owner;
	}
    @Override
	public void run(){
		ProgressBar progressBar = (ProgressBar) owner.owner.findViewById(R.id.progressBar1);
		progressBar.setVisibility(ProgressBar.GONE);
	}	
}
