/*
 * On a marker tap, parses the point index from the marker's title and shows a cancelable dialog
 * with a title, the stored note and the coordinates. The dialog offers a "Google Navi" button handled by
 * GmapNaviListener and a register button. A remove button is added only for indices above 1.
 * Returning true marks the tap as handled.
 */
package com.valtadex.routeoptimizer;

import android.app.AlertDialog;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class MarkerClickListener implements GoogleMap.OnMarkerClickListener
{
	final GmapActivity activity;

	MarkerClickListener(final GmapActivity activity)
	{
		this.activity = activity;
	}
	
	// マーカーのオプション表示
	@Override public boolean onMarkerClick(final Marker marker)
	{
		final int target = Integer.parseInt(marker.getTitle());

		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		if (target == 0)
		{
			builder.setTitle(R.string.startpoint);
		}
		else if (target == 1)
		{
			builder.setTitle(R.string.endpoint);
		}
		else
		{
			// Indices above 1 are numbered from 1, so target 2 gets the suffix 1 and target 4 gets
			// 3.
			builder.setTitle(activity.getResources().getString(R.string.waypoint) + String.valueOf(target - 1));
		}
		// Coordinates are shown with four decimals, for example 35.68123 as 35.6812.
		builder.setMessage(activity.waypointNotes.get(target) + "\n\n"
				+ activity.getResources().getString(R.string.latitude) + String.format("%.4f", activity.latitudes.get(target)) + "\n"
				+ activity.getResources().getString(R.string.longitude) + String.format("%.4f", activity.longitudes.get(target)));
		builder.setPositiveButton("Google Navi", new GmapNaviListener(this, marker));
		builder.setNeutralButton(R.string.registerpoint, new GmapRegisterPointListener(this, marker));
		// Indices 0 and 1 get no remove button, so the start and end slots can't be deleted from
		// here.
		if (target > 1)
		{
			builder.setNegativeButton(R.string.removewaypoint, new GmapRemoveWaypointListener(this, target));
		}
		builder.setCancelable(true);
		builder.create().show();

		return true;
	}
}
