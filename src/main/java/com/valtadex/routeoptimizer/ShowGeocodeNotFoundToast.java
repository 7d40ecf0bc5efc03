/*
 * Posted by GeocodeFetcher when the reply's results array is empty. It hides the progress bar and
 * shows a short Not found toast.
 */
package com.valtadex.routeoptimizer;

import android.widget.ProgressBar;
import android.widget.Toast;

class ShowGeocodeNotFoundToast implements Runnable{
	final GeocodeFetcher owner;
	ShowGeocodeNotFoundToast(GeocodeFetcher owner) {
		this.owner = owner;
	}
    @Override
	public void run(){
		ProgressBar progressBar = (ProgressBar) owner.owner.findViewById(R.id.progressBar1);
		progressBar.setVisibility(ProgressBar.GONE);
		Toast.makeText(owner.owner, "Not found", Toast.LENGTH_SHORT).show();
	}	
}
