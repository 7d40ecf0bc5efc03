/*
 * AdMob listener that reacts to a load failure by posting a RemoveBannerTask to the activity's
 * handler, so the banner is removed and the Nordelin ad is tried.
 */
package com.valtadex.routeoptimizer;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

class SetupAdMobListener extends AdListener {
	final SetupActivity activity;
	private final RelativeLayout container;

	SetupAdMobListener(SetupActivity activity, RelativeLayout container) {
		this.activity = activity;
		this.container = container;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Failed to receive AD.
		this.activity.handler.post(new RemoveBannerTask(this, this.container));
	}
}
