/*
 * Posted by DirectionsTask when reading the response body throws an IOException. It hides
 * progressBar1 on the task's activity and does nothing else.
 */
package com.valtadex.routeoptimizer;

import android.widget.ProgressBar;

class DirectionsReadErrorTask implements Runnable {
    final DirectionsTask task;

    DirectionsReadErrorTask(final DirectionsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        final ProgressBar progressBar = (ProgressBar) task.activity
                .findViewById(R.id.progressBar1);
        progressBar.setVisibility(ProgressBar.GONE);
    }
}
