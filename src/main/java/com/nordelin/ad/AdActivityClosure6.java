package com.nordelin.ad;

import android.content.DialogInterface;

class AdActivityClosure6
  implements DialogInterface.OnClickListener
{
  final AdActivity activity;
  
  AdActivityClosure6(AdActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(DialogInterface dialog, int which)
  {
    activity.finish();
  }
}
