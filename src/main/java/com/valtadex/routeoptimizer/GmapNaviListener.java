/*
 * The marker dialog's "Google Navi" button: opens turn-by-turn navigation to the marker's
 * position with an ACTION_VIEW intent on a google.navigation: URI.
 */
package com.valtadex.routeoptimizer;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.maps.model.Marker;

class GmapNaviListener implements DialogInterface.OnClickListener
{
	final MarkerClickListener markerListener;
	private final Marker marker;

	GmapNaviListener(final MarkerClickListener markerClickListener, final Marker markerParam)
	{
		markerListener = markerClickListener;
		marker = markerParam;
	}

	@Override public void onClick(final DialogInterface dialog, final int which)
	{
		final Uri uri = Uri.parse("google.navigation:q=" + marker.getPosition().latitude + "," + marker.getPosition().longitude);
		markerListener.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
}
