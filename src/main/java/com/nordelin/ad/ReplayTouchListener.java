/*
 * Restarts the ad video when the finger lifts, but only once the movie has ended. It hides the
 * load button and posts the start beacon task to run one second later. Earlier taps are still
 * consumed.
 */
package com.nordelin.ad;

import android.view.MotionEvent;
import android.view.View;

class ReplayTouchListener
  implements View.OnTouchListener
{
  final AdActivity activity;
  
  ReplayTouchListener(AdActivity activity)
  {
    this.activity = activity;
  }
  
  public boolean onTouch(View view, MotionEvent event)
  {
    if ((event.getAction() == MotionEvent.ACTION_UP) && (activity.didMovieEnd))
    {
      activity.loadButtonView.setVisibility(View.INVISIBLE);
      activity.videoView.start();
      activity.handler.postDelayed(activity.beaconStartTask, 1000L);
    }
    return true;
  }
}
