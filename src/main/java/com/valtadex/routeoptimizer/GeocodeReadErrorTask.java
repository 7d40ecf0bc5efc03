/*
 * Posted by GeocodeTask when reading the body throws IOException. It only hides progressBar1 and
 * leaves the waypoint note unchanged.
 */
package com.valtadex.routeoptimizer;

import android.widget.ProgressBar;

class GeocodeReadErrorTask implements Runnable {
    final GeocodeTask task;

    GeocodeReadErrorTask(final GeocodeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        final ProgressBar progressBar = (ProgressBar) task.activity
                .findViewById(R.id.progressBar1);
        progressBar.setVisibility(ProgressBar.GONE);
    }
}
