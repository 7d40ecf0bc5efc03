package com.valtadex.routeoptimizer;

import android.view.View;

// Toggle location tracking.
class ToggleTrackingListener implements View.OnClickListener {
	final GmapActivity activity;

	ToggleTrackingListener(GmapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Switches whichever setting d() reports to its opposite value.
		if (activity.map.d()) {
			activity.map.a(false);
		} else {
			activity.map.a(true);
		}
	}
}
