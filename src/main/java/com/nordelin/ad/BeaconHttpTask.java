/*
 * Sends a one-shot HTTP GET on a background thread and ignores the outcome: doInBackground checks
 * connectivity through AdActivity, requests only the first URL, and always returns null, so
 * onPostExecute has nothing to do.
 */
package com.nordelin.ad;

import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

class BeaconHttpTask extends AsyncTask<String, Void, String>
{
  final AdActivity activity;
  
  BeaconHttpTask(AdActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  protected String doInBackground(String... urls)
  {
    if (AdActivity.isNetworkConnected(activity.me))
    {
      HttpClient client = new DefaultHttpClient();
      // Both timeouts are in milliseconds, so a stalled host ends the request after about 10
      // seconds.
      HttpConnectionParams.setSoTimeout(client.getParams(), 10000);
      HttpConnectionParams.setConnectionTimeout(client.getParams(), 10000);
      try
      {
        client.execute(new HttpGet(urls[0])).getStatusLine().getStatusCode();
      }
      catch (IOException e) {}
      client.getConnectionManager().shutdown();
    }
    return null;
  }
  
  protected void onPostExecute(String result) {}
}
