/*
 * Posted by RouteFetcher when EntityUtils throws a ParseException while reading the body. It only
 * hides the progress bar.
 */
package com.valtadex.routeoptimizer;

import android.widget.ProgressBar;

class HideProgressOnParseError implements Runnable{
	final RouteFetcher owner;
	HideProgressOnParseError(RouteFetcher owner) {
		this.owner = owner;
	}
    @Override
	public void run(){
		ProgressBar progressBar = (ProgressBar) owner.owner.findViewById(R.id.progressBar1);
		progressBar.setVisibility(ProgressBar.GONE);
	}	
}
