/*
 * Runs on the UI thread after DirectionsTask gets an IOException while releasing the response
 * body, and only hides the activity's progress bar.
 */
package com.valtadex.routeoptimizer;

import android.widget.ProgressBar;

class DirectionsConsumeErrorTask implements Runnable {
    final DirectionsTask task;

    DirectionsConsumeErrorTask(final DirectionsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        final ProgressBar progressBar = (ProgressBar) task.activity
                .findViewById(R.id.progressBar1);
        progressBar.setVisibility(ProgressBar.GONE);
    }
}
