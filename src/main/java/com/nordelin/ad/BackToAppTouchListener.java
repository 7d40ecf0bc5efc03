/*
 * Closes the ad screen when the finger lifts. If the movie had not finished, it first sends the
 * end beacon with true.
 */
package com.nordelin.ad;

import android.view.MotionEvent;
import android.view.View;

class BackToAppTouchListener
  implements View.OnTouchListener
{
  final AdActivity activity;
  
  BackToAppTouchListener(AdActivity activity)
  {
    this.activity = activity;
  }
  
  public boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    case MotionEvent.ACTION_UP: 
      if (!activity.didMovieEnd) {
        activity.beaconEnd(true);
      }
      activity.finish();
      break;
    default: 
      break;
    }
    // Returning true consumes every event, ACTION_DOWN included, so the view keeps getting the
    // touch stream up to ACTION_UP.
    return true;
  }
}
