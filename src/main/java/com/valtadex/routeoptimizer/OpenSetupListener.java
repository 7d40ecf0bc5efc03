/*
 * Click handler that ignores which view was tapped and starts SetupActivity from GmapActivity
 * through an explicit Intent.
 */
package com.valtadex.routeoptimizer;

import android.content.Intent;
import android.view.View;

// Open the settings screen.
class OpenSetupListener implements View.OnClickListener {

	final GmapActivity activity;

	OpenSetupListener(GmapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, SetupActivity.class));
	}
}
