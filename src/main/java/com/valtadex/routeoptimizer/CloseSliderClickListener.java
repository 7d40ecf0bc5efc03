/*
 * Hides GmapActivity's lnrButton panel with GONE, so it also stops taking layout space; it pairs
 * with SideSliderClickListener, which shows it.
 */
package com.valtadex.routeoptimizer;

import android.view.View;
import android.widget.LinearLayout;

class CloseSliderClickListener implements View.OnClickListener
{
	final GmapActivity activity;

	CloseSliderClickListener(final GmapActivity activity)
	{
		this.activity = activity;
	}
	
	// オプション非表示
	public void onClick(final View view)
	{
		((LinearLayout) activity.findViewById(R.id.lnrButton)).setVisibility(View.GONE);
	}
}
