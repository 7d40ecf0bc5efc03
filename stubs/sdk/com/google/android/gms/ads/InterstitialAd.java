/* Stand-in for the AdMob SDK (an ad service, not rebuilt): no ad server is reachable, so every load answers "no ad". */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final AdListener[] listener = new AdListener[1];

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener[0] = adListener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.answerNoAd(listener);
    }

    public void show() {
    }
}
