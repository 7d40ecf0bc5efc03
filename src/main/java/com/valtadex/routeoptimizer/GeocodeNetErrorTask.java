/*
 * Posted by GeocodeTask when sending the request throws IOException, timeouts included. It hides
 * progressBar1 and nothing more.
 */
package com.valtadex.routeoptimizer;

import android.widget.ProgressBar;

class GeocodeNetErrorTask implements Runnable {
    final GeocodeTask task;

    GeocodeNetErrorTask(final GeocodeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        final ProgressBar progressBar = (ProgressBar) task.activity
                .findViewById(R.id.progressBar1);
        progressBar.setVisibility(ProgressBar.GONE);
    }
}
