/*
 * Opens the lnrButton2 panel, which is cast to RelativeLayout unlike the other two, then calls
 * loadStops; CloseSlider2ClickListener empties the stop lists on close.
 */
package com.valtadex.routeoptimizer;

import android.view.View;
import android.widget.RelativeLayout;

class SideSlider2ClickListener implements View.OnClickListener
{
	final GmapActivity activity;

	SideSlider2ClickListener(final GmapActivity activity)
	{
		this.activity = activity;
	}
	
	// アイコンクリックでオプション表示
	public void onClick(final View view)
	{
		((RelativeLayout) activity.findViewById(R.id.lnrButton2)).setVisibility(View.VISIBLE);
		activity.loadStops();
	}
}
