/*
 * Posted by DirectionsTask when no body was read, after a null response or a status other than
 * 200. It only hides progressBar1.
 */
package com.valtadex.routeoptimizer;

import android.widget.ProgressBar;

class DirectionsEmptyResponseTask implements Runnable {
    final DirectionsTask task;

    DirectionsEmptyResponseTask(final DirectionsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        final ProgressBar progressBar = (ProgressBar) task.activity
                .findViewById(R.id.progressBar1);
        progressBar.setVisibility(ProgressBar.GONE);
    }
}
