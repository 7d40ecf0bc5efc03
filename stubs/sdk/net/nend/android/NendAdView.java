/* Stand-in for the nend ad SDK (an ad service, not rebuilt): no ad server is reachable, so loadAd answers "no ad". */
package net.nend.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A plain banner view. */
public class NendAdView extends View {
    private NendAdListener listener;

    public NendAdView(Context context, int spotId, String apiKey) {
        super(context);
    }

    public void setListener(NendAdListener adListener) {
        listener = adListener;
    }

    public void removeListener() {
        listener = null;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailedToReceiveAd(NendAdView.this);
                }
            }
        });
    }
}
