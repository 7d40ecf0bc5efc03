package com.valtadex.routeoptimizer;

import android.view.View;

// Toggle between two modes and refresh.
class ModeToggleListener implements View.OnClickListener {
	final GmapActivity activity;

	ModeToggleListener(GmapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// spareIndexQ switches between 0 and 1.
		activity.spareIndexQ++;
		if (activity.spareIndexQ > 1) {
			activity.spareIndexQ = 0;
		}
		activity.computeRoute(0);
	}
}
