/*
 * Tears down an AdMob banner after it fails to load and moves on to the next ad source.
 */
package com.valtadex.routeoptimizer;

import android.widget.RelativeLayout;

class RemoveBannerTask implements Runnable {
	final SetupAdMobListener listener;
	private final RelativeLayout container;

	RemoveBannerTask(SetupAdMobListener listener, RelativeLayout container) {
		this.listener = listener;
		this.container = container;
	}

	@Override
	public void run() {
		// The container is emptied and the listener detached before destroy, and adMobView is
		// nulled so nothing touches the destroyed view; loadNordelin runs last.
		this.container.removeAllViews();
		this.listener.activity.adMobView.setAdListener(null);
		this.listener.activity.adMobView.destroy();
		this.listener.activity.adMobView = null;
		this.listener.activity.loadNordelin();
	}
}
