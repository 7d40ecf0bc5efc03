/* Stand-in for the Nordelin ad SDK (an ad service, not rebuilt): no ad server is reachable, so adStart answers "no ad". */
package com.nordelin.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A plain banner view. */
public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, String key, boolean test) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void adStart() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.failedToReceiveAd(new AdResult());
                }
            }
        });
    }

    public void stop() {
    }
}
