/*
 * Posted after an AdMob failure on GmapActivity: empties the ad layout, unhooks the listener,
 * destroys and clears adMobBanner, then calls loadBannerAd for the next source.
 */
package com.valtadex.routeoptimizer;

import android.widget.RelativeLayout;

class GmapAdRemover implements Runnable
{
	final GmapAdMobListener			listener;
	private final RelativeLayout	lnrAd;

	GmapAdRemover(final GmapAdMobListener adMobListener, final RelativeLayout adLayout)
	{
		listener = adMobListener;
		lnrAd = adLayout;
	}
	
	@Override
	public void run()
	{
		lnrAd.removeAllViews();
		listener.activity.adMobBanner.setAdListener(null);
		// destroy goes through the field, so it must come before the field is nulled.
		listener.activity.adMobBanner.destroy();
		listener.activity.adMobBanner = null;
		listener.activity.loadBannerAd();
	}
}
