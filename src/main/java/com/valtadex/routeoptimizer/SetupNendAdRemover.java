/*
 * Runs on SetupActivity's handler after a Nend failure: it empties the ad layout, detaches and
 * drops nendView, and then calls loadImobileAd.
 */
package com.valtadex.routeoptimizer;

import android.widget.RelativeLayout;

class SetupNendAdRemover implements Runnable {
	final SetupNendListener			listener;
	private final RelativeLayout	lnrAd;

	SetupNendAdRemover(final SetupNendListener nendListener, final RelativeLayout adLayout) {
		listener = nendListener;
		lnrAd = adLayout;

	}

	public void run() {
		lnrAd.removeAllViews();
		// removeListener goes through the field, so it has to run before the field is set to null.
		listener.activity.nendView.removeListener();
		listener.activity.nendView = null;
		listener.activity.loadImobileAd();
	}
}
