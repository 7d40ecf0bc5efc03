package com.nordelin.ad;

import android.view.MotionEvent;
import android.view.View;

class AdActivityClosure9
  implements View.OnTouchListener
{
  final AdActivity activity;
  
  AdActivityClosure9(AdActivity activity)
  {
    this.activity = activity;
  }
  
  public boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    case 1: 
      if (!activity.didMovieEnd) {
        activity.beaconEnd(true);
      }
      activity.finish();
      break;
    default: 
      break;
    }
    return true;
  }
}
