/*
 * Shows the lnrButton1 option panel on GmapActivity; the cast requires it to be a LinearLayout,
 * and CloseSlider1ClickListener hides it again.
 */
package com.valtadex.routeoptimizer;

import android.view.View;
import android.widget.LinearLayout;

class SideSlider1ClickListener implements View.OnClickListener
{
	final GmapActivity activity;

	SideSlider1ClickListener(final GmapActivity activity)
	{
		this.activity = activity;
	}
	
	// アイコンクリックでオプション表示
	public void onClick(final View view)
	{
		((LinearLayout) activity.findViewById(R.id.lnrButton1)).setVisibility(View.VISIBLE);
	}
}
