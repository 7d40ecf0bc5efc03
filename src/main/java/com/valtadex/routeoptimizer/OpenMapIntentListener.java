/*
 * Builds a geo URI from the map camera's centre and zoom, then starts a VIEW intent with it so
 * another app can show the same spot.
 */
package com.valtadex.routeoptimizer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

// Open the current map position in an external map app.
class OpenMapIntentListener implements View.OnClickListener {
	final GmapActivity activity;

	OpenMapIntentListener(GmapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent myIntent = new Intent();
		myIntent.setAction("android.intent.action.VIEW");
		// For a camera at latitude 35.0, longitude 139.0 and zoom 12.0, the URI reads
		// geo:35.0,139.0?z=12.0, with the zoom keeping its decimal part.
		Uri uri = Uri.parse("geo:"
				+ String.valueOf(activity.map.getCameraPosition().target.latitude)
				+ ","
				+ String.valueOf(activity.map.getCameraPosition().target.longitude)
				+ "?z="
				+ String.valueOf(activity.map.getCameraPosition().zoom));
		myIntent.setData(uri);
		activity.startActivity(myIntent);
	}

}
