/*
 * Dialog button handler that ends the ad activity whichever button was pressed, since which is
 * never read.
 */
package com.nordelin.ad;

import android.content.DialogInterface;

class NoNetworkOkListener
  implements DialogInterface.OnClickListener
{
  final AdActivity activity;
  
  NoNetworkOkListener(AdActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(DialogInterface dialog, int which)
  {
    activity.finish();
  }
}
