/*
 * Queued after an AdMob failure on WebActivity: clears the ad layout, unhooks this chain's
 * listener, destroys and drops adMobView, then calls loadNordelin for the next banner.
 */
package com.valtadex.routeoptimizer;

import android.widget.RelativeLayout;

class WebAdRemover implements Runnable
{
	final AdMobBannerListener		listener;
	private final RelativeLayout	lnrAd;

	WebAdRemover(final AdMobBannerListener adMobBannerListener, final RelativeLayout adLayout)
	{
		listener = adMobBannerListener;
		lnrAd = adLayout;
	}
	
	@Override
	public void run()
	{
		lnrAd.removeAllViews();
		// Both calls go through adMobView, so they must come before the field is nulled.
		listener.activity.adMobView.setAdListener(null);
		listener.activity.adMobView.destroy();
		listener.activity.adMobView = null;
		listener.activity.loadNordelin();
	}
}
