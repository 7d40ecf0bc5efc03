/*
 * Downloads an image from the first URL off the UI thread, decodes it into a Bitmap in
 * doInBackground, then sets it on the ImageView in onPostExecute.
 */
package com.nordelin.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

class GetImageData extends AsyncTask<String, Void, Bitmap>
{
  final AdActivity activity;
  private ImageView imageView;
  private Context context;
  
  public GetImageData(AdActivity activity, ImageView imageView, Context context)
  {
    super();
    this.activity = activity;
    this.imageView = imageView;
    this.context = context;
  }
  
  protected Bitmap doInBackground(String... urls)
  {
    // Tasks sharing one Context object download one at a time, since each holds this lock for its
    // whole fetch.
    synchronized (context)
    {
      Bitmap result = null;
      try
      {
        URL url = new URL(urls[0]);
        InputStream stream = url.openStream();
        result = BitmapFactory.decodeStream(stream);
        stream.close();
      }
      catch (Exception e)
      {
        // A failed fetch or decode yields null, which onPostExecute passes on to setImageBitmap.
        result = null;
      }
      return result;
    }
  }
  
  protected void onPostExecute(Bitmap result)
  {
    imageView.setImageBitmap(result);
  }
}
