/*
 * Handles interstitial ad events for GmapActivity. The ad is shown as soon as it loads, and the
 * rltLoading overlay is hidden when the ad is closed or fails to load.
 */
package com.valtadex.routeoptimizer;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

// AdMob Listener
class AdMobInterstitialListener extends AdListener {
    final GmapActivity activity;

    AdMobInterstitialListener(final GmapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        final RelativeLayout loadingBan = (RelativeLayout) activity.findViewById(R.id.rltLoading);
        loadingBan.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        final RelativeLayout loadingBan = (RelativeLayout) activity.findViewById(R.id.rltLoading);
        loadingBan.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        // interstitialAd must already be set on the activity by the time this callback fires.
        activity.interstitialAd.show();
    }
}
