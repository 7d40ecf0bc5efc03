package com.valtadex.routeoptimizer;

import android.view.View;

// Toggle location tracking.
class MyLocationToggleListener implements View.OnClickListener {
	final GmapActivity activity;

	MyLocationToggleListener(GmapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Switches the my-location layer to its opposite value.
		if (activity.map.isMyLocationEnabled()) {
			activity.map.setMyLocationEnabled(false);
		} else {
			activity.map.setMyLocationEnabled(true);
		}
	}
}
