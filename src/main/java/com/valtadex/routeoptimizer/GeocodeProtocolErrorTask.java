/*
 * Posted by GeocodeTask when executing the GET throws ClientProtocolException. Its only effect is
 * hiding the activity's progress bar.
 */
package com.valtadex.routeoptimizer;

import android.widget.ProgressBar;

class GeocodeProtocolErrorTask implements Runnable {
    final GeocodeTask task;

    GeocodeProtocolErrorTask(final GeocodeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        final ProgressBar progressBar = (ProgressBar) task.activity
                .findViewById(R.id.progressBar1);
        progressBar.setVisibility(ProgressBar.GONE);
    }
}
