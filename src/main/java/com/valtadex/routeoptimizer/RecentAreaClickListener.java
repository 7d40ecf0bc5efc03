package com.valtadex.routeoptimizer;

import android.app.AlertDialog;
import android.view.View;

// List the recently searched area names; the choice goes into the area field.
class RecentAreaClickListener implements View.OnClickListener {

	final GmapActivity activity;

	RecentAreaClickListener(GmapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CharSequence[] names = activity.recentAreaNames().toArray(new CharSequence[0]);
		new AlertDialog.Builder(activity).setItems(names, new AreaPickListener(activity, names)).show();
	}
}
