/*
 * Closes the lnrButton2 panel and empties the stop lists on GmapActivity.
 */
package com.valtadex.routeoptimizer;

import android.view.View;
import android.widget.RelativeLayout;

class CloseSlider2ClickListener implements View.OnClickListener
{
	final GmapActivity activity;

	CloseSlider2ClickListener(final GmapActivity activity)
	{
		this.activity = activity;
	}
	
	// オプション非表示
	public void onClick(final View view)
	{
		((RelativeLayout) activity.findViewById(R.id.lnrButton2)).setVisibility(View.GONE);
		// All six lists are cleared together because AddClickListener reads them in parallel by
		// the same index; clearing only some would leave them out of step.
		activity.stopNames.clear();
		activity.stopLatitudes.clear();
		activity.stopLongitudes.clear();
		activity.stopIds.clear();
		activity.stopOrders.clear();
		activity.checkStates.clear();
	}
}
