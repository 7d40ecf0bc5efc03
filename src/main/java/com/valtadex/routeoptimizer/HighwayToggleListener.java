/*
 * Flips GmapActivity.highwaysAllowed between 0 and 1, shows toggleon or toggleoff to match, and
 * recomputes the route with computeRoute(1) on every tap.
 */
package com.valtadex.routeoptimizer;

import android.view.View;
import android.widget.Button;

class HighwayToggleListener implements View.OnClickListener
{
	final GmapActivity activity;
	private final Button btnHighway;

	HighwayToggleListener(final GmapActivity activity, final Button highway)
	{
		this.activity = activity;
		btnHighway = highway;
	}

	// ハイウェイ有効無効切替
	public void onClick(final View view) {
		// Any value other than 0 counts as on and becomes 0.
		if (activity.highwaysAllowed == 0) {
			btnHighway.setBackgroundResource(R.drawable.toggleon);
			activity.highwaysAllowed = 1;
		} else {
			btnHighway.setBackgroundResource(R.drawable.toggleoff);
			activity.highwaysAllowed = 0;
		}
		activity.computeRoute(1);
	}
}
