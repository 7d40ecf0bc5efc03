/*
 * Posted by DirectionsTask when the directions JSON fails to parse or lacks an expected field. It
 * only hides the activity's progress bar.
 */
package com.valtadex.routeoptimizer;

import android.widget.ProgressBar;

class DirectionsJsonErrorTask implements Runnable {
    final DirectionsTask task;

    DirectionsJsonErrorTask(final DirectionsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        final ProgressBar progressBar = (ProgressBar) task.activity
                .findViewById(R.id.progressBar1);
        progressBar.setVisibility(ProgressBar.GONE);
    }
}
