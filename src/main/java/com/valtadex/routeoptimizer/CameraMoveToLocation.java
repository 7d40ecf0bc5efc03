/*
 * GeocodeFetcher posts this through the activity's uiHandler when exactly one match comes back. It
 * hides the progress bar and moves the map camera to that coordinate.
 */
package com.valtadex.routeoptimizer;

import android.widget.ProgressBar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

class CameraMoveToLocation implements Runnable{
	final GeocodeFetcher owner;
	private final double latitude;
	private final double longitude;

	CameraMoveToLocation(GeocodeFetcher owner, double latitude, double longitude){
		this.owner = owner;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override public void run(){
				ProgressBar progressBar = (ProgressBar) owner.owner.findViewById(R.id.progressBar1);
				progressBar.setVisibility(ProgressBar.GONE);
      			float tilt = owner.owner.map.getCameraPosition().tilt;
      			float bearing = owner.owner.map.getCameraPosition().bearing;
      			LatLng latlng = new LatLng(latitude, longitude);
      			// Zoom is fixed at 16, while the current tilt and bearing are kept, so only the
      			// center and zoom change.
      			owner.owner.map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng,16.0F,tilt, bearing)));
	}
}
