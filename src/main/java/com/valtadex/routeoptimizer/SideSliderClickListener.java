/*
 * Tapping the bound view makes GmapActivity's lnrButton option panel visible;
 * CloseSliderClickListener hides it again. The cast requires lnrButton to be a LinearLayout.
 */
package com.valtadex.routeoptimizer;

import android.view.View;
import android.widget.LinearLayout;

class SideSliderClickListener implements View.OnClickListener
{
	final GmapActivity activity;

	SideSliderClickListener(final GmapActivity activity)
	{
		this.activity = activity;
	}
	
	// アイコンクリックでオプション表示
	public void onClick(final View view)
	{
		((LinearLayout) activity.findViewById(R.id.lnrButton)).setVisibility(View.VISIBLE);
	}
}
