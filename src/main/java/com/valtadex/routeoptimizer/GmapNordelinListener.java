/*
 * Nordelin banner listener for GmapActivity. A failure to receive an ad and detachment from the
 * window are handled alike. The listener stops the view, unhooks itself, nulls nordelinAdView,
 * clears the ad layout and calls loadNendAd. This runs inline in the callback, not through
 * uiHandler as the AdMob path does.
 */
package com.valtadex.routeoptimizer;

import android.widget.RelativeLayout;

import com.nordelin.ad.AdListener;
import com.nordelin.ad.AdResult;

class GmapNordelinListener implements AdListener {
	final GmapActivity activity;
	private final RelativeLayout lnrAd;

	GmapNordelinListener(final GmapActivity activity, final RelativeLayout adLayout) {
		this.activity = activity;
		lnrAd = adLayout;
	}

    @Override
    public void adLoadSucceeded(final AdResult result) {
    }

    @Override
    public void detachedFromWindow(final AdResult result) {
        // stop and setAdListener go through the field, so both must run before it is set to null.
        activity.nordelinAdView.stop();
        activity.nordelinAdView.setAdListener(null);
        activity.nordelinAdView = null;
        lnrAd.removeAllViews();
        activity.loadNendAd();
    }

	@Override
	public void failedToReceiveAd(final AdResult result) {
		activity.nordelinAdView.stop();
		activity.nordelinAdView.setAdListener(null);
		activity.nordelinAdView = null;
		lnrAd.removeAllViews();
		activity.loadNendAd();
	}

	@Override
    public void adDidTap(final AdResult result) {
    }
}
