/*
 * Hides GmapActivity's lnrButton1 panel with GONE, freeing its layout space;
 * SideSlider1ClickListener is the counterpart that shows the panel again.
 */
package com.valtadex.routeoptimizer;

import android.view.View;
import android.widget.LinearLayout;

class CloseSlider1ClickListener implements View.OnClickListener
{
	final GmapActivity activity;

	CloseSlider1ClickListener(final GmapActivity activity)
	{
		this.activity = activity;
	}
	
	// オプション非表示
	public void onClick(final View view)
	{
		((LinearLayout) activity.findViewById(R.id.lnrButton1)).setVisibility(View.GONE);
	}
}
