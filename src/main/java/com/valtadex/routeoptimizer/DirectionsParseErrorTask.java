/*
 * Posted by DirectionsTask when EntityUtils throws ParseException while turning the response body
 * into a string. It only hides the progress bar.
 */
package com.valtadex.routeoptimizer;

import android.widget.ProgressBar;

class DirectionsParseErrorTask implements Runnable {
    final DirectionsTask task;

    DirectionsParseErrorTask(final DirectionsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        final ProgressBar progressBar = (ProgressBar) task.activity
                .findViewById(R.id.progressBar1);
        progressBar.setVisibility(ProgressBar.GONE);
    }
}
