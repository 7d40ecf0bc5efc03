/*
 * Posted by GeocodeTask when the geocode JSON cannot be read. It only hides the progress bar, and
 * the route refresh may still follow.
 */
package com.valtadex.routeoptimizer;

import android.widget.ProgressBar;

class GeocodeJsonErrorTask implements Runnable {
    final GeocodeTask task;

    GeocodeJsonErrorTask(final GeocodeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        final ProgressBar progressBar = (ProgressBar) task.activity
                .findViewById(R.id.progressBar1);
        progressBar.setVisibility(ProgressBar.GONE);
    }
}
