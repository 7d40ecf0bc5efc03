/*
 * Handles a pick in the geocode choice dialog by moving the map camera to the chosen match,
 * keeping the current zoom, tilt and bearing.
 */
package com.valtadex.routeoptimizer;

import android.content.DialogInterface;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

class GeocodeChoiceListener implements DialogInterface.OnClickListener {
	final ShowGeocodeChoices owner;
	private final double[] latitudes;
	private final double[] longitudes;
	GeocodeChoiceListener(ShowGeocodeChoices owner, double[] latitudes, double[] longitudes) {
		this.owner = owner;
		this.latitudes = latitudes;
		this.longitudes = longitudes;
	}
	@Override public void onClick(DialogInterface dialog, int which) {
      			// owner.owner.owner walks from ShowGeocodeChoices to GeocodeFetcher, then to the
      			// activity that holds the map.
      			float zoom = owner.owner.owner.map.getCameraPosition().zoom;
      			float tilt = owner.owner.owner.map.getCameraPosition().tilt;
      			float bearing = owner.owner.owner.map.getCameraPosition().bearing;
      			// which indexes the parallel latitude and longitude arrays, in the same order as
      			// the names listed in the dialog.
      			LatLng latlng = new LatLng(latitudes[which],longitudes[which]);
      			owner.owner.owner.map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng,zoom,tilt, bearing)));
	}
}
