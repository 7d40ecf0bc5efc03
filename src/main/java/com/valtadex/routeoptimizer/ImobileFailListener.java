/*
 * When the ImobileSdkAd banner fails, calls activityDestory to clear the SDK's state for the
 * activity, then moves GmapActivity on to its Adfurikun ad as the next fallback.
 */
package com.valtadex.routeoptimizer;

import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;

class ImobileFailListener extends ImobileSdkAdListener {
    ImobileFailListener(final GmapActivity activity) {
        super();
        this.activity = activity;
    }

    final GmapActivity activity;

    @Override
    public void onFailed(final FailNotificationReason arg0) {
        // to empty imobile
        ImobileSdkAd.activityDestory();
        activity.loadAdfurikunAd();
    }

}
