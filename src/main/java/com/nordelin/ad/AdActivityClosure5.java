package com.nordelin.ad;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class AdActivityClosure5
  implements View.OnTouchListener
{
  final AdActivity activity;
  
  AdActivityClosure5(AdActivity activity)
  {
    this.activity = activity;
  }
  
  public boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    case 1: 
      long tapTime = System.currentTimeMillis();
      // ignore taps that follow the previous toggle within one second
      if (tapTime - AdActivity.tapTime < 1000L) {
        return false;
      }
      if (activity.isFull)
      {
        activity.isFull = false;
        activity.setRequestedOrientation(1);
        RelativeLayout.LayoutParams normalParams = new RelativeLayout.LayoutParams(-1, -1);
        normalParams.addRule(4);
        normalParams.addRule(8);
        normalParams.addRule(5);
        normalParams.addRule(7);
        activity.videoView.layout(activity.videoView.getLeft(), activity.videoView.getTop(), (int)activity.videoWidth, (int)activity.videoHeight);
        activity.videoView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        AdActivity.tapTime = tapTime;
        break;
      }
      activity.isFull = true;
      RelativeLayout.LayoutParams fullParams = new RelativeLayout.LayoutParams(-1, -1);
      fullParams.addRule(10, -1);
      fullParams.addRule(12, -1);
      fullParams.addRule(9, -1);
      fullParams.addRule(11, -1);
      activity.videoView.setLayoutParams(fullParams);
      activity.setRequestedOrientation(0);
      activity.videoWidth = activity.videoView.getRight();
      activity.videoHeight = activity.videoView.getBottom();
      activity.getWindow().addFlags(1024);
      AdActivity.tapTime = tapTime;
      break;
    default: 
      break;
    }
    return true;
  }
}
