package com.nordelin.ad;

import android.view.MotionEvent;
import android.view.View;

class AdActivityClosure7
  implements View.OnTouchListener
{
  final AdActivity activity;
  
  AdActivityClosure7(AdActivity activity)
  {
    this.activity = activity;
  }
  
  public boolean onTouch(View view, MotionEvent event)
  {
    if ((event.getAction() == 1) && (activity.didMovieEnd))
    {
      activity.loadButtonView.setVisibility(4);
      activity.videoView.start();
      activity.handler.postDelayed(activity.beaconStartTask, 1000L);
    }
    return true;
  }
}
