/*
 * Opens the developer web page on click, choosing how to show it by platform level.
 */
package com.valtadex.routeoptimizer;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

class OpenWebsiteListener implements View.OnClickListener {
	final GmapActivity activity;

	OpenWebsiteListener(GmapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// On API 14 and newer, the page loads in the app's own WebActivity, passed through the
		// "URL" extra. Older devices hand the address to any app that handles a VIEW intent.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			Intent myIntent = new Intent(activity.getApplicationContext(),
					WebActivity.class);
			myIntent.putExtra("URL", "http://www.developer-site.example/android/");
			activity.startActivity(myIntent);
		} else {
			Uri uri = Uri.parse("http://www.developer-site.example/android/");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);
		}
	}

}
