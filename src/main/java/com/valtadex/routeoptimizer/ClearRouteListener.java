/*
 * Resets the route shown on the GmapActivity. It removes everything drawn on the map, empties the
 * waypoint latitude, longitude and note lists, blanks the polyline, and zeroes the distance and
 * duration.
 */
package com.valtadex.routeoptimizer;

import android.view.View;
import android.widget.TextView;

// Clear route.
class ClearRouteListener implements View.OnClickListener {
	final GmapActivity activity;

	ClearRouteListener(GmapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.map.clear();
		activity.latitudes.clear();
		activity.longitudes.clear();
		activity.waypointNotes.clear();
		activity.routePolyline = "";
		activity.routeDistance = 0;
		activity.routeDuration = 0;
		// Both pairs of distance and time labels go back to their default captions, so no stale
		// totals stay on screen.
		TextView txtDistance = (TextView) activity
				.findViewById(R.id.txtDistance);
		txtDistance.setText(R.string.distance);
		TextView txtDuration = (TextView) activity.findViewById(R.id.txtDuration);
		txtDuration.setText(R.string.time);
		TextView txtDistance2 = (TextView) activity
				.findViewById(R.id.txtDistance2);
		txtDistance2.setText(R.string.distance);
		TextView txtDuration2 = (TextView) activity.findViewById(R.id.txtDuration2);
		txtDuration2.setText(R.string.time);
	}
}
