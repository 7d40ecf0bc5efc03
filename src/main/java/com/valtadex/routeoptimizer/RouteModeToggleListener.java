package com.valtadex.routeoptimizer;

import android.view.View;

// Toggle between two modes and refresh.
class RouteModeToggleListener implements View.OnClickListener {
	final GmapActivity activity;

	RouteModeToggleListener(GmapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// routeMode switches between 0 and 1.
		activity.routeMode++;
		if (activity.routeMode > 1) {
			activity.routeMode = 0;
		}
		activity.computeRoute(0);
	}
}
