/*
 * Of its three callbacks only b() acts. It parses the marker's b() string as an index into
 * GmapActivity's point lists and overwrites that point's coordinates with marker.a().b and
 * marker.a().c. It then calls reverseGeocode for the same index.
 */
package com.valtadex.routeoptimizer;

class CameraMoveListener implements com.google.android.gms.maps.l
{
	final GmapActivity activity;

	CameraMoveListener(final GmapActivity activity)
	{
		this.activity = activity;
	}
	
	@Override public void a(final com.google.android.gms.maps.model.d marker)
	{

	}

	// マーカー位置で地点再設定
	@Override public void b(final com.google.android.gms.maps.model.d marker)
	{
		// b() must hold a decimal index within the lists' bounds, or parseInt or set throws.
		activity.latitudes.set(Integer.parseInt(marker.b()), marker.a().b);
		activity.longitudes.set(Integer.parseInt(marker.b()), marker.a().c);
		activity.reverseGeocode(Integer.parseInt(marker.b()), marker.a().b, marker.a().c, 0);
	}

	@Override public void c(final com.google.android.gms.maps.model.d marker)
	{

	}
}
