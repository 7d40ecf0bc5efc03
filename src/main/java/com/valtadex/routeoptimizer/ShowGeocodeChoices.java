/*
 * Posted by GeocodeFetcher when several matches come back. It hides the progress bar and opens a
 * Select dialog that lists the names.
 */
package com.valtadex.routeoptimizer;

import android.app.AlertDialog;
import android.widget.ProgressBar;

class ShowGeocodeChoices implements Runnable{
	final GeocodeFetcher owner;
	private final String[] names;
	private final double[] latitudes;
	private final double[] longitudes;
	ShowGeocodeChoices(GeocodeFetcher owner, String[] names, double[] latitudes, double[] longitudes) {
		this.owner = owner;
		this.names = names;
		this.latitudes = latitudes;
		this.longitudes = longitudes;
	}
    @Override
	public void run(){
		// プログレス非表示
		ProgressBar progressBar = (ProgressBar) owner.owner.findViewById(R.id.progressBar1);
		progressBar.setVisibility(ProgressBar.GONE);
		new AlertDialog.Builder(owner.owner)
        .setTitle("Select")
        .setItems(names, new GeocodeChoiceListener(this, latitudes, longitudes))
        .show();
	}	
}
