/* Stand-in for the i-mobile ad SDK (an ad service, not rebuilt): no ad server is reachable, so showAd answers "no ad". */
package jp.co.imobile.sdkads.android;

public abstract class ImobileSdkAdListener {
    public void onFailed(FailNotificationReason reason) {
    }
}
