/*
 * Empties the layout that held the failed Nend banner, detaches and drops the activity's
 * nendAdView, then starts the imobile ad as the next fallback.
 */
package com.valtadex.routeoptimizer;

import android.widget.RelativeLayout;

class RemoveNendAdTask implements Runnable {
    final NendFailoverListener listener;
    private final RelativeLayout layout;

    RemoveNendAdTask(final NendFailoverListener listener,
            final RelativeLayout layout) {
        this.listener = listener;
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.removeAllViews();
        // remove listener from ad view, then nullify it
        listener.activity.nendAdView.removeListener();
        // Must come after removeListener, because the listener is reached through this same field.
        listener.activity.nendAdView = null;
        listener.activity.loadImobileAd();
    }

}
