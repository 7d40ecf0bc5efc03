/*
 * Posted by GeocodeTask when EntityUtils throws ParseException while converting the body to text.
 * It only hides the activity's progress bar.
 */
package com.valtadex.routeoptimizer;

import android.widget.ProgressBar;

class GeocodeParseErrorTask implements Runnable {
    final GeocodeTask task;

    GeocodeParseErrorTask(final GeocodeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        final ProgressBar progressBar = (ProgressBar) task.activity
                .findViewById(R.id.progressBar1);
        progressBar.setVisibility(ProgressBar.GONE);
    }
}
