/* Stand-in for the nend ad SDK (an ad service, not rebuilt): no ad server is reachable, so loadAd answers "no ad". */
package net.nend.android;

public interface NendAdListener {
    void onReceiveAd(NendAdView adView);

    void onFailedToReceiveAd(NendAdView adView);

    void onClick(NendAdView adView);

    void onDismissScreen(NendAdView adView);
}
