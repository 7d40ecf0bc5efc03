/*
 * Cycles a stop's type on each tap, keeping the row button's background and the activity's
 * checkStates entry in step.
 */
package com.valtadex.routeoptimizer;

import android.view.View;

// Event listeners for stop list view.
// Stop type selection.
class RouteStopToggleListener implements View.OnClickListener {
	final GmapActivity activity;

	RouteStopToggleListener(GmapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The tag holds the row index into checkStates. States run 0 nocheck, 1 start, 2 goal, 3
		// transit, then back to 0; any value outside 0 to 3 is left unchanged.
		int id = Integer.parseInt(v.getTag().toString());
		if (activity.checkStates.get(id) == 0) {
			v.setBackgroundResource(R.drawable.start);
			activity.checkStates.set(id, 1);
		} else if (activity.checkStates.get(id) == 1) {
			v.setBackgroundResource(R.drawable.goal);
			activity.checkStates.set(id, 2);
		} else if (activity.checkStates.get(id) == 2) {
			v.setBackgroundResource(R.drawable.transit);
			activity.checkStates.set(id, 3);
		} else if (activity.checkStates.get(id) == 3) {
			v.setBackgroundResource(R.drawable.nocheck);
			activity.checkStates.set(id, 0);
		}
	}
}
