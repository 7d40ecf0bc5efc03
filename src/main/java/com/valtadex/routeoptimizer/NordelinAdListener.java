/*
 * Handles the Nordelin banner on WebActivity. When the ad fails to arrive, or the view is detached
 * from the window, both cases are handled alike. The listener stops the view, unhooks itself,
 * drops the activity's reference, empties the ad layout and falls through to loadNend. This work
 * runs inline in the callback, not through the handler. Success and tap callbacks do nothing.
 */
package com.valtadex.routeoptimizer;

import android.widget.RelativeLayout;

import com.nordelin.ad.AdListener;
import com.nordelin.ad.AdResult;

class NordelinAdListener implements AdListener {
	final WebActivity activity;
	private final RelativeLayout lnrAd;

	NordelinAdListener(final WebActivity activity, final RelativeLayout adLayout) {
		this.activity = activity;
		lnrAd = adLayout;
	}

    @Override
    public void adLoadSucceeded(final AdResult result) {
    }

    @Override
    public void detachedFromWindow(final AdResult result) {
        activity.nordelinView.stop();
        activity.nordelinView.setAdListener(null);
        activity.nordelinView = null;
        lnrAd.removeAllViews();
		activity.loadNend();
    }

	@Override
	public void failedToReceiveAd(final AdResult result) {
		activity.nordelinView.stop();
		activity.nordelinView.setAdListener(null);
		activity.nordelinView = null;
		lnrAd.removeAllViews();
		activity.loadNend();
	}

	@Override
    public void adDidTap(final AdResult result) {
    }
}
