/*
 * Switches the ad video between a full-screen landscape layout and a portrait layout on each
 * accepted finger lift, with taps debounced through the static AdActivity.tapTime. The activity's
 * isFull flag picks the direction. Entering full screen records the video view's right and bottom
 * edges in videoWidth and videoHeight. Leaving full screen lays the view out again with those
 * values.
 */
package com.nordelin.ad;

import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

class FullScreenToggleListener
  implements View.OnTouchListener
{
  final AdActivity activity;
  
  FullScreenToggleListener(AdActivity activity)
  {
    this.activity = activity;
  }
  
  public boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    case MotionEvent.ACTION_UP: 
      long tapTime = System.currentTimeMillis();
      // ignore taps that follow the previous toggle within one second
      if (tapTime - AdActivity.tapTime < AdActivity.TAP_DELAY) {
        // Returning false reports the rejected tap as not consumed. tapTime is left unchanged, so
        // the delay always counts from the last accepted toggle, not from the last tap.
        return false;
      }
      if (activity.isFull)
      {
        activity.isFull = false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        RelativeLayout.LayoutParams normalParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        normalParams.addRule(RelativeLayout.ALIGN_BASELINE);
        normalParams.addRule(RelativeLayout.ALIGN_BOTTOM);
        normalParams.addRule(RelativeLayout.ALIGN_LEFT);
        normalParams.addRule(RelativeLayout.ALIGN_RIGHT);
        // The saved values act as right and bottom coordinates here, matching how they were read
        // from getRight and getBottom when full screen began.
        activity.videoView.layout(activity.videoView.getLeft(), activity.videoView.getTop(), (int)activity.videoWidth, (int)activity.videoHeight);
        activity.videoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // The timestamp is stored only after a toggle has been carried out, in both branches.
        AdActivity.tapTime = tapTime;
        // This break skips the enter-full-screen code below, so one tap makes exactly one
        // transition.
        break;
      }
      activity.isFull = true;
      RelativeLayout.LayoutParams fullParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
      fullParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      fullParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      fullParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      fullParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      activity.videoView.setLayoutParams(fullParams);
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      // The edges are read right after the new params and the orientation request, as they stand
      // at this call.
      activity.videoWidth = activity.videoView.getRight();
      activity.videoHeight = activity.videoView.getBottom();
      // FLAG_FULLSCREEN hides the status bar while the video fills the screen.
      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      AdActivity.tapTime = tapTime;
      break;
    default: 
      break;
    }
    return true;
  }
}
