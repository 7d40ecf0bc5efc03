package com.valtadex.routeoptimizer;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
	final SetupActivity activity;
	private final RelativeLayout container;

	BannerAdListener(SetupActivity activity, RelativeLayout container) {
		this.activity = activity;
		this.container = container;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Failed to receive AD.
		this.activity.handler.post(new RemoveBannerTask(this, this.container));
	}
}
