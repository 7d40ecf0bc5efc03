/*
 * Queued by NendBannerListener on failure: empties the ad layout, unhooks and nulls WebActivity's
 * nendView, then calls loadImobile to move to the next ad source.
 */
package com.valtadex.routeoptimizer;

import android.widget.RelativeLayout;

class WebNendAdRemover implements Runnable {
	final NendBannerListener listener;
	private final RelativeLayout lnrAd;

	WebNendAdRemover(final NendBannerListener nendListener, final RelativeLayout adLayout) {
		listener = nendListener;
		lnrAd = adLayout;
	}

	@Override
	public void run() {
		lnrAd.removeAllViews();
		listener.activity.nendView.removeListener();
		listener.activity.nendView = null;
		listener.activity.loadImobile();
	}
}
