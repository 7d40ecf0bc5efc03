/*
 * When an i-mobile ad fails to load, calls the SDK's activityDestory and then falls through to the
 * activity's Adfurikun ad.
 */
package com.valtadex.routeoptimizer;

import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;

class SetupImobileListener extends ImobileSdkAdListener {
	final SetupActivity activity;

	SetupImobileListener(SetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailed(FailNotificationReason reason) {
		// Failed to receive AD.
		ImobileSdkAd.activityDestory();
		activity.loadAdfurikun();
	}

}
