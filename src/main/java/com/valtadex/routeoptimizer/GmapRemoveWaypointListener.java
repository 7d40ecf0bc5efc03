/*
 * Deletes the waypoint at target from latitudes, longitudes and waypointNotes together, then
 * recomputes the route with computeRoute(0).
 */
package com.valtadex.routeoptimizer;

import android.content.DialogInterface;

class GmapRemoveWaypointListener implements DialogInterface.OnClickListener
{
	final MarkerClickListener markerListener;
	/**
	 * Kept as a primitive int so that remove(target) deletes by position; an Integer here would
	 * call remove(Object) and delete by value instead.
	 */
	private final int target;

	GmapRemoveWaypointListener(final MarkerClickListener markerClickListener, final int targetParam)
	{
		markerListener = markerClickListener;
		target = targetParam;
	}
	
	// ウェイポイント削除
	@Override public void onClick(final DialogInterface dialog, final int which)
	{
		markerListener.activity.latitudes.remove(target);
		markerListener.activity.longitudes.remove(target);
		markerListener.activity.waypointNotes.remove(target);
		markerListener.activity.computeRoute(0);
	}
}
