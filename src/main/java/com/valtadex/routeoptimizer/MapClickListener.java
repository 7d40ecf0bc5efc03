/*
 * Resets tracking whenever the map is tapped; the LatLng itself is not read. It removes location
 * updates only if trackingMode was above 0, and unregisters sensors only if it was 2, mirroring
 * what CompassClickListener registered. It then restores the plain compass image, drops
 * keep-screen-on and sets trackingMode to 0.
 */
package com.valtadex.routeoptimizer;

import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

class MapClickListener implements GoogleMap.OnMapClickListener
{
	final GmapActivity		activity;
	private final Button	btnCompass;

	MapClickListener(final GmapActivity activity, final Button compass)
	{
		this.activity = activity;
		btnCompass = compass;
	}

	// コンパス停止
	@Override public void onMapClick(final LatLng point)
	{
		if (activity.trackingMode > 0)
		{
			activity.locationManager.removeUpdates(activity);
		}
		if (activity.trackingMode > 1)
		{
			activity.sensorManager.unregisterListener(activity);
		}

		btnCompass.setBackgroundResource(R.drawable.compass);
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		activity.trackingMode = 0;
	}
}
