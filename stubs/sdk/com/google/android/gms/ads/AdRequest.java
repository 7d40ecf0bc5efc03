/* Stand-in for the AdMob SDK (an ad service, not rebuilt): no ad server is reachable, so every load answers "no ad". */
package com.google.android.gms.ads;

public final class AdRequest {
    /** Error code for "no fill". */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Tells the listener, after the caller returns, that no ad came. */
    static void answerNoAd(final AdListener[] holder) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (holder[0] != null) {
                    holder[0].onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
