/*
 * Implements onCameraChange with an empty body, so each CameraPosition it receives is ignored.
 */
package com.valtadex.routeoptimizer;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

class CameraChangeListener implements GoogleMap.OnCameraChangeListener
{
	final GmapActivity activity;

	CameraChangeListener(final GmapActivity activity)
	{
		this.activity = activity;
	}
	
	@Override public void onCameraChange(final CameraPosition cameraPosition)
	{

	}
}
