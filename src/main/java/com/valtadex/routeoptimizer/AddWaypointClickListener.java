/*
 * Adds a waypoint at the map camera's centre on each click, up to ten waypoints.
 */
package com.valtadex.routeoptimizer;

import android.view.View;
import android.widget.Toast;

class AddWaypointClickListener implements View.OnClickListener {
    final GmapActivity activity;

    AddWaypointClickListener(final GmapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // latitudes, longitudes and waypointNotes are parallel lists indexed by waypoint. The cap
        // checked on latitudes holds for all three only while they stay the same length.
        if (activity.latitudes.size() >= 10) {
            Toast.makeText(activity, R.string.max_waypoint, Toast.LENGTH_SHORT)
                    .show();
        } else {
            activity.latitudes.add(activity.map.getCameraPosition().target.latitude);
            activity.longitudes.add(activity.map.getCameraPosition().target.longitude);
            activity.waypointNotes.add("");
            // The new waypoint's index (size minus one) is passed so the geocode result can
            // replace the blank note added just above.
            activity.reverseGeocode(activity.waypointNotes.size()-1, activity.map.getCameraPosition().target.latitude, activity.map.getCameraPosition().target.longitude, 0);
        }
    }
}
