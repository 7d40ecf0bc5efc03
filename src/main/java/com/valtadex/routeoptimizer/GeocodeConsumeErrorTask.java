/*
 * Posted by GeocodeTask when releasing the response entity throws IOException, after which that
 * task returns. It only hides the progress bar.
 */
package com.valtadex.routeoptimizer;

import android.widget.ProgressBar;

class GeocodeConsumeErrorTask implements Runnable {
    final GeocodeTask task;

    GeocodeConsumeErrorTask(final GeocodeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        final ProgressBar progressBar = (ProgressBar) task.activity
                .findViewById(R.id.progressBar1);
        progressBar.setVisibility(ProgressBar.GONE);
    }
}
