package com.valtadex.routeoptimizer;

import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;

class InterstitialAdListener extends ImobileSdkAdListener {
	final SetupActivity activity;

	InterstitialAdListener(SetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailed(FailNotificationReason reason) {
		// Failed to receive AD.
		ImobileSdkAd.activityDestory();
		activity.loadAdfurikun();
	}

}
