/*
 * Listens to the Nordelin banner and hands off to the Nend ad when that banner fails to load or is
 * detached from its window. Successful loads and taps are ignored.
 */
package com.valtadex.routeoptimizer;

import android.widget.RelativeLayout;

import com.nordelin.ad.AdListener;
import com.nordelin.ad.AdResult;

class SetupNordelinListener implements AdListener {
	final SetupActivity activity;
	private final RelativeLayout container;

	SetupNordelinListener(SetupActivity activity, RelativeLayout container) {
		this.activity = activity;
		this.container = container;
	}

	@Override
	public void detachedFromWindow(AdResult result) {
		// Stopping the view and detaching this listener before nulling the field leaves no live
		// callbacks on the dropped view. The container is then emptied for the next ad.
		this.activity.nordelinView.stop();
		this.activity.nordelinView.setAdListener(null);
		this.activity.nordelinView = null;
		this.container.removeAllViews();
		this.activity.loadNend();
	}

	@Override
	public void failedToReceiveAd(AdResult result) {
		// Failed to receive AD.
		this.activity.nordelinView.stop();
		this.activity.nordelinView.setAdListener(null);
		this.activity.nordelinView = null;
		this.container.removeAllViews();
		this.activity.loadNend();
	}

	@Override
	public void adLoadSucceeded(AdResult result) {
	}

	@Override
	public void adDidTap(AdResult result) {
	}
}
