/*
 * Runs on the UI thread after a geocode finishes and asks the activity to recompute the route. It
 * passes 1 for waypoint index 0 or 1 and 0 for any later index.
 */
package com.valtadex.routeoptimizer;

class RecomputeRouteTask implements Runnable {
    final GeocodeTask task;
    private final int waypointIndex;

    RecomputeRouteTask(final GeocodeTask task, final int waypointIndex) {
        this.task = task;
        this.waypointIndex = waypointIndex;
    }

    @Override
    public void run() {
        if (waypointIndex > 1) {
            task.activity.computeRoute(0);
        } else {
            task.activity.computeRoute(1);
        }
    }

}
