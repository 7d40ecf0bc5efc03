/*
 * Reacts only to a failed AdMob load on WebActivity by queuing a WebAdRemover on the activity's
 * handler, which tears the banner down and starts the next network.
 */
package com.valtadex.routeoptimizer;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

class AdMobBannerListener extends AdListener
{
	final WebActivity				activity;
	private final RelativeLayout	lnrAd;

	AdMobBannerListener(final WebActivity activity, final RelativeLayout adLayout)
	{
		this.activity = activity;
		lnrAd = adLayout;
	}
	
	@Override public void onAdFailedToLoad(int errorCode)
	{
		activity.handler.post(new WebAdRemover(this, lnrAd));
	}
}
