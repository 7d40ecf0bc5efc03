package com.valtadex.routeoptimizer;

import android.view.View;

// Parses the row tags without acting on them.
class StopClickListener implements View.OnClickListener {
	final GmapActivity activity;

	StopClickListener(GmapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Both parses throw if a tag is not an integer; the results are not used.
		int id = Integer.parseInt(v.getTag().toString());
		Integer.parseInt(activity.nameViews[id].getTag().toString());
	}
}
