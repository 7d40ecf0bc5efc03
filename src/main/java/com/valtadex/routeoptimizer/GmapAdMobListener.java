/*
 * On an AdMob banner failure in GmapActivity, queues a GmapAdRemover on uiHandler, so the banner
 * is torn down and loadBannerAd runs afterwards, outside the callback.
 */
package com.valtadex.routeoptimizer;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

class GmapAdMobListener extends AdListener
{
	final GmapActivity				activity;
	private final RelativeLayout	lnrAd;

	GmapAdMobListener(final GmapActivity activity, final RelativeLayout adLayout)
	{
		this.activity = activity;
		lnrAd = adLayout;
	}

	@Override
	public void onAdFailedToLoad(int errorCode)
	{
		activity.uiHandler.post(new GmapAdRemover(this, lnrAd));
	}
}
