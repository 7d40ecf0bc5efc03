/*
 * Copies the stops ticked in the option panel into GmapActivity's route lists. For each stop,
 * checkStates picks the slot: 1 writes index 0, 2 writes index 1, and 3 appends an extra point.
 * Latitudes, longitudes and waypointNotes always change together, so they stay index-aligned.
 */
package com.valtadex.routeoptimizer;

import android.view.View;

class AddClickListener implements View.OnClickListener
{
	final GmapActivity activity;

	AddClickListener(final GmapActivity activity)
	{
		this.activity = activity;
	}
	
	// オプションからウェイポイント追加
	public void onClick(final View view)
	{
		// Assumes checkStates and the stop lists are at least as long as stopNames;
		// computeRoute(0) runs once per stop, ticked or not.
		for (int i = 0; i < activity.stopNames.size(); i++) {
			if (activity.checkStates.get(i) == 1)
			{
				if (activity.latitudes.size() > 0)
				{
					activity.latitudes.set(0, activity.stopLatitudes.get(i));
					activity.longitudes.set(0, activity.stopLongitudes.get(i));
					activity.waypointNotes.set(0, activity.stopNames.get(i));
				}
				else
				{
					activity.latitudes.add(activity.stopLatitudes.get(i));
					activity.longitudes.add(activity.stopLongitudes.get(i));
					activity.waypointNotes.add(activity.stopNames.get(i));
				}
			}
			else if (activity.checkStates.get(i) == 2)
			{
				// Index 1 needs index 0 to exist, so an empty list first gets a filler entry at the
				// camera target with an empty note. For example, a state-2 stop added to empty lists
				// leaves them at size 2.
				if (activity.latitudes.size() < 1) {
					activity.latitudes.add(activity.map.getCameraPosition().target.latitude);
					activity.longitudes.add(activity.map.getCameraPosition().target.longitude);
					activity.waypointNotes.add("");
				}
				if (activity.latitudes.size() > 1)
				{
					activity.latitudes.set(1, activity.stopLatitudes.get(i));
					activity.longitudes.set(1, activity.stopLongitudes.get(i));
					activity.waypointNotes.set(1, activity.stopNames.get(i));
				}
				else
				{
					activity.latitudes.add(activity.stopLatitudes.get(i));
					activity.longitudes.add(activity.stopLongitudes.get(i));
					activity.waypointNotes.add(activity.stopNames.get(i));
				}
			}
			else if (activity.checkStates.get(i) == 3)
			{
				if (activity.latitudes.size() < 1) {
					activity.latitudes.add(activity.map.getCameraPosition().target.latitude);
					activity.longitudes.add(activity.map.getCameraPosition().target.longitude);
					activity.waypointNotes.add("");
				}
				if (activity.latitudes.size() < 2) {
					activity.latitudes.add(activity.map.getCameraPosition().target.latitude);
					activity.longitudes.add(activity.map.getCameraPosition().target.longitude);
					activity.waypointNotes.add("");
				}
				// Appending stops at 11 entries, so beyond slots 0 and 1 at most nine extra points
				// are kept; further state-3 stops are dropped silently.
				if (activity.latitudes.size() < 11) {
					activity.latitudes.add(activity.stopLatitudes.get(i));
					activity.longitudes.add(activity.stopLongitudes.get(i));
					activity.waypointNotes.add(activity.stopNames.get(i));
				}
			}
			activity.computeRoute(0);
		}
	}
}
