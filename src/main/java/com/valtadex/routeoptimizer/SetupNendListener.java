/*
 * Watches a Nend banner on SetupActivity and reacts only when the ad fails to load. In that case
 * it queues a SetupNendAdRemover on the activity's handler, which takes the banner down and moves
 * on to the next ad source. The receive, click and dismiss callbacks do nothing.
 */
package com.valtadex.routeoptimizer;

import android.widget.RelativeLayout;

import net.nend.android.NendAdListener;
import net.nend.android.NendAdView;

//================================================================================
// Nend関係リスナ
//================================================================================
class SetupNendListener implements NendAdListener {
	final SetupActivity				activity;
	private final RelativeLayout	lnrAd;

	SetupNendListener(final SetupActivity activity, final RelativeLayout adLayout) {
		this.activity = activity;
		lnrAd = adLayout;

	}

	@Override public void onReceiveAd(NendAdView nendAdView) {}
	@Override public void onFailedToReceiveAd(NendAdView nendAdView) {
		// Posting defers the view removal to a queued task on the activity's handler instead of
		// doing it inside the SDK callback; passing this listener lets the remover reach the
		// activity.
		activity.handler.post(new SetupNendAdRemover(this, lnrAd));
	}
	@Override public void onClick(NendAdView nendAdView) {}
	@Override public void onDismissScreen(NendAdView nendAdView) {}
}
