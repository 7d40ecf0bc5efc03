/*
 * Click handler for a map-screen view that ignores which view was tapped and simply asks
 * GmapActivity to scheduleRefresh; all the work and timing live in that method.
 */
package com.valtadex.routeoptimizer;

import android.view.View;

//================================================================================
// 地図画面関係リスナ
//================================================================================
class RefreshClickListener implements View.OnClickListener {
	final GmapActivity activity;

	RefreshClickListener(final GmapActivity activity) {
		this.activity = activity;
	}

	// 更新
	public void onClick(final View view) {
		activity.scheduleRefresh();
	}
}
