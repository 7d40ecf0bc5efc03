/*
 * Drives page loading for WebActivity's WebView. Links starting with tel: go to the dialer instead
 * of being loaded. The activity's progress spinner shows while a page loads. When each page
 * finishes, the JavaScript call exMenu('treeMenu2') is run on the activity's webView.
 */
package com.valtadex.routeoptimizer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

//================================================================================
// WebView関係リスナ
//================================================================================
class WebViewHandler extends WebViewClient{
	final WebActivity activity;

	WebViewHandler(final WebActivity activity) {
		this.activity = activity;
	}

	@Override public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		// indexOf == 0 is a case-sensitive prefix test, so "tel:123" opens the dialer while
		// "TEL:123" falls through to normal loading. Returning true keeps the WebView on its
		// current page.
		if (url.indexOf("tel:") == 0) {
			final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			activity.startActivity(intent);
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.setProgressBarIndeterminateVisibility(true);
	}

	@Override public void onPageFinished(final WebView view, final String url) {
		super.onPageFinished(view, url);
		activity.setProgressBarIndeterminateVisibility(false);
		activity.webView.loadUrl("javascript:exMenu('treeMenu2');");
	}
}
