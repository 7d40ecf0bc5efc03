/*
 * When the location changes while trackingMode is 1, moves the camera to the Location returned
 * by map.getMyLocation(), not to the argument; other modes do nothing.
 */
package com.valtadex.routeoptimizer;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

class MyLocationChangeListener implements GoogleMap.OnMyLocationChangeListener
{
	final GmapActivity activity;

	MyLocationChangeListener(final GmapActivity activity)
	{
		this.activity = activity;
	}
	
	// 現在地変更でカメラ移動
	@Override public void onMyLocationChange(final Location location)
	{
		if (activity.trackingMode == 1)
		{
			activity.map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(activity.map.getMyLocation().getLatitude(), activity.map.getMyLocation().getLongitude())));
		}
	}
}
