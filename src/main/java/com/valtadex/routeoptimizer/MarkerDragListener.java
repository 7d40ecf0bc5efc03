/*
 * Of its three callbacks only onMarkerDragEnd acts. It parses the marker's title as an index into
 * GmapActivity's point lists and overwrites that point's coordinates with the marker's position.
 * It then calls reverseGeocode for the same index.
 */
package com.valtadex.routeoptimizer;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class MarkerDragListener implements GoogleMap.OnMarkerDragListener
{
	final GmapActivity activity;

	MarkerDragListener(final GmapActivity activity)
	{
		this.activity = activity;
	}
	
	@Override public void onMarkerDragStart(final Marker marker)
	{

	}

	// マーカー位置で地点再設定
	@Override public void onMarkerDragEnd(final Marker marker)
	{
		// The title must hold a decimal index within the lists' bounds, or parseInt or set throws.
		activity.latitudes.set(Integer.parseInt(marker.getTitle()), marker.getPosition().latitude);
		activity.longitudes.set(Integer.parseInt(marker.getTitle()), marker.getPosition().longitude);
		activity.reverseGeocode(Integer.parseInt(marker.getTitle()), marker.getPosition().latitude, marker.getPosition().longitude, 0);
	}

	@Override public void onMarkerDrag(final Marker marker)
	{

	}
}
