/* Stand-in for the Nordelin ad SDK (an ad service, not rebuilt): no ad server is reachable, so adStart answers "no ad". */
package com.nordelin.ad;

public interface AdListener {
    void adLoadSucceeded(AdResult result);

    void detachedFromWindow(AdResult result);

    void failedToReceiveAd(AdResult result);

    void adDidTap(AdResult result);
}
