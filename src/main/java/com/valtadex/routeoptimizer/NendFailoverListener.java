/*
 * Watches a NendAdView for GmapActivity. When no ad is received, it posts a RemoveNendAdTask on
 * the activity's UI handler, which clears the layout and moves on to the next ad source. The other
 * callbacks do nothing.
 */
package com.valtadex.routeoptimizer;

import android.widget.RelativeLayout;

import net.nend.android.NendAdListener;
import net.nend.android.NendAdView;

// nend
class NendFailoverListener implements NendAdListener {
    private final RelativeLayout layout;

    NendFailoverListener(final GmapActivity activity, final RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    final GmapActivity activity;

    @Override
    public void onFailedToReceiveAd(final NendAdView adView) {
        // Posting keeps the view removal and the next ad load on the UI thread, whichever thread
        // delivers this callback.
        activity.uiHandler.post(new RemoveNendAdTask(this, layout));
    }

    @Override
    public void onReceiveAd(final NendAdView adView) {
    }

    @Override
    public void onClick(final NendAdView adView) {
    }

    @Override
    public void onDismissScreen(final NendAdView adView) {
    }

}
