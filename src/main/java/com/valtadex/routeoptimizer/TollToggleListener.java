/*
 * On each click, flips the activity's tollsAllowed flag between 0 and 1, swaps the button's toggle
 * image to match, and recomputes the route so the new setting applies.
 */
package com.valtadex.routeoptimizer;

import android.view.View;
import android.widget.Button;

class TollToggleListener implements View.OnClickListener {
    private final Button button;

    TollToggleListener(final GmapActivity activity, final Button button) {
        this.activity = activity;
        this.button = button;
    }

    final GmapActivity activity;

    @Override
    public void onClick(final View v) {
        // Any value other than 0 counts as on, so the next click after such a value sets the flag
        // to 0.
        if (activity.tollsAllowed == 0) {
            this.button.setBackgroundResource(R.drawable.toggleon);
            activity.tollsAllowed = 1;
        } else {
            this.button.setBackgroundResource(R.drawable.toggleoff);
            activity.tollsAllowed = 0;
        }
        activity.computeRoute(1);
    }

}
