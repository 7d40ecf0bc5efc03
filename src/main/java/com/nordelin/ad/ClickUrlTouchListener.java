/*
 * When the finger lifts, builds a click URL from the decoded end URL, the click path and the ad's
 * transaction, app, device, campaign and carrier values. It opens that URL with a view intent and
 * then closes the ad screen.
 */
package com.nordelin.ad;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class ClickUrlTouchListener
  implements View.OnTouchListener
{
  final AdActivity activity;
  
  ClickUrlTouchListener(AdActivity activity)
  {
    this.activity = activity;
  }
  
  public boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    case MotionEvent.ACTION_UP: 
      String endUrl = null;
      try
      {
        endUrl = URLDecoder.decode((String)activity.hashmap.get("endUrl"), "UTF-8");
      }
      catch (UnsupportedEncodingException e) {}
      // The format has ten %s slots, filled in order: the end URL and click path joined with no
      // separator, then t, s, ty, c, a, dt (the fixed "Android"), dv (the OS release) and cr;
      // rd=true is fixed text.
      Uri uri = Uri.parse(String.format("%s%s?t=%s&s=%s&ty=%s&c=%s&a=%s&dt=%s&dv=%s&cr=%s&rd=true", endUrl, activity.hashmap.get("clickPath"), activity.hashmap.get("transactionId"), activity.appId, activity.udid, activity.hashmap.get("campaignId"), activity.hashmap.get("fullId"), "Android", Build.VERSION.RELEASE, activity.carrier));
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      // startActivity runs before finish, so the viewer opens while the ad activity is ending.
      activity.startActivity(intent);
      
      activity.finish();
      break;
    default: 
      break;
    }
    return true;
  }
}
