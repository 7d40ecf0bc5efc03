/*
 * When a(Location) fires while trackingMode is 1, builds a LatLng from the Location returned by
 * map.e(), not from the argument. It passes the result of maps.b.a on that LatLng to map.b; other
 * modes do nothing.
 */
package com.valtadex.routeoptimizer;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

class CameraChangeListener implements com.google.android.gms.maps.m
{
	final GmapActivity activity;

	CameraChangeListener(final GmapActivity activity)
	{
		this.activity = activity;
	}
	
	// 現在地変更でカメラ移動
	@Override public void a(final Location location)
	{
		if (activity.trackingMode == 1)
		{
			final com.google.android.gms.maps.a target = com.google.android.gms.maps.b.a(new LatLng(activity.map.e().getLatitude(), activity.map.e().getLongitude()));
			activity.map.b(target);
		}
	}
}
