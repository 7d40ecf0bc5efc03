/* Stand-in for the i-mobile ad SDK (an ad service, not rebuilt): no ad server is reachable, so showAd answers "no ad". */
package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public final class ImobileSdkAd {
    private static final Map<String, ImobileSdkAdListener> listeners = new HashMap<String, ImobileSdkAdListener>();

    /**
     * Registration and start do nothing here, while the real SDK registers the spot and begins
     * fetching ads.
     */
    public static void registerSpotInline(Activity activity, String publisherId, String mediaId, String spotId) {
    }

    public static void start(String spotId) {
    }

    public static void setImobileSdkAdListener(String spotId, ImobileSdkAdListener listener) {
        listeners.put(spotId, listener);
    }

    public static void showAd(Activity activity, final String spotId, ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ImobileSdkAdListener listener = listeners.get(spotId);
                if (listener != null) {
                    listener.onFailed(FailNotificationReason.AD_NOT_READY);
                }
            }
        });
    }

    public static void activityDestory() {
        listeners.clear();
    }
}
