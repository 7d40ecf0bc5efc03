package com.valtadex.routeoptimizer;

/**
 * The value passed in is the waypoint index, not a count. Index 0 or 1 calls computeRoute(1);
 * higher indexes call computeRoute(0).
 */
class UpdateMapModeTask implements Runnable {
    final GeocodeTask task;
    private final int waypointCount;

    UpdateMapModeTask(final GeocodeTask task, final int waypointCount) {
        this.task = task;
        this.waypointCount = waypointCount;
    }

    @Override
    public void run() {
        if (waypointCount > 1) {
            task.activity.computeRoute(0);
        } else {
            task.activity.computeRoute(1);
        }
    }

}
