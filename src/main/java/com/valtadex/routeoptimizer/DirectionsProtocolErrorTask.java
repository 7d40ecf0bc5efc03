/*
 * Posted by DirectionsTask when executing the request throws ClientProtocolException. Like the
 * other Directions error runnables, it only hides the progress bar.
 */
package com.valtadex.routeoptimizer;

import android.widget.ProgressBar;

class DirectionsProtocolErrorTask implements Runnable {
    final DirectionsTask task;

    DirectionsProtocolErrorTask(final DirectionsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        final ProgressBar progressBar = (ProgressBar) task.activity
                .findViewById(R.id.progressBar1);
        progressBar.setVisibility(ProgressBar.GONE);
    }
}
