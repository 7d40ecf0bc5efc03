/*
 * Nend banner listener for WebActivity. Only a failed load matters: it queues a WebNendAdRemover
 * on the activity's handler, so the banner is removed and loadImobile is tried next. Receive,
 * click and dismiss callbacks are ignored.
 */
package com.valtadex.routeoptimizer;

import android.widget.RelativeLayout;

import net.nend.android.NendAdListener;
import net.nend.android.NendAdView;

class NendBannerListener implements NendAdListener {

	final WebActivity activity;
	private final RelativeLayout lnrAd;

	NendBannerListener(final WebActivity activity, final RelativeLayout adLayout) {
		this.activity = activity;
		lnrAd = adLayout;
	}

	@Override public void onReceiveAd(final NendAdView nendAdView) {}
	@Override public void onFailedToReceiveAd(final NendAdView nendAdView) {
		activity.handler.post(new WebNendAdRemover(this, lnrAd));
	}
	@Override public void onClick(final NendAdView nendAdView) {}
	@Override public void onDismissScreen(final NendAdView nendAdView) {}
}
