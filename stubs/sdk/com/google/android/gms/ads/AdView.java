/* Stand-in for the AdMob SDK (an ad service, not rebuilt): no ad server is reachable, so every load answers "no ad". */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A plain banner view. */
public class AdView extends View {
    private final AdListener[] listener = new AdListener[1];

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        listener[0] = adListener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.answerNoAd(listener);
    }

    public void destroy() {
    }
}
