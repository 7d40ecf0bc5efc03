/*
 * Implements a() with an empty body, so each CameraPosition it receives is ignored.
 */
package com.valtadex.routeoptimizer;

import com.google.android.gms.maps.model.CameraPosition;

class CameraIdleListener implements com.google.android.gms.maps.i
{
	final GmapActivity activity;

	CameraIdleListener(final GmapActivity activity)
	{
		this.activity = activity;
	}
	
	@Override public void a(final CameraPosition cameraPosition)
	{

	}
}
