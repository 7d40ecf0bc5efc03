/*
 * On an i-mobile failure for WebActivity, calls ImobileSdkAd.activityDestory and then
 * loadAdfurikun, handing the ad chain on to the next network.
 */
package com.valtadex.routeoptimizer;

import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;

class ImobileAdListener extends ImobileSdkAdListener {
	final WebActivity activity;

	ImobileAdListener(final WebActivity activity) {
		this.activity = activity;
	}

	@Override public void onFailed(final FailNotificationReason reason) {
		ImobileSdkAd.activityDestory();
		activity.loadAdfurikun();
	}
}
