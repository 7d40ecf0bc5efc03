/*
 * Fetches a geocoding reply from url over HTTP and reports the outcome by posting runnables on
 * owner.uiHandler. Exactly one result moves the camera there, zero results show a not-found toast,
 * and several results fill parallel name, latitude and longitude arrays for a choice dialog. The
 * reply must be JSON with a results array whose entries carry geometry.location. Any missing key
 * lands in the JSONException branch and shows the error toast.
 */
package com.valtadex.routeoptimizer;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GeocodeFetcher implements Runnable {
    final GmapActivity owner;
    private final String url;

    GeocodeFetcher(GmapActivity activity, String url) {
        this.owner = activity;
        this.url = url;
    }


    @Override
    public void run(){
        // Any network, status or body failure leaves result null, so the JSON error path below
        // hides the progress bar and shows the error toast.
        HttpClient client = new DefaultHttpClient();
        HttpParams par = client.getParams();
        // Connect and read timeouts are both 10000 ms, so a stalled server ends each phase after
        // about ten seconds instead of waiting indefinitely.
        HttpConnectionParams.setConnectionTimeout(par, 10000);
        HttpConnectionParams.setSoTimeout(par, 10000);
        HttpGet get= new HttpGet(url);
        HttpResponse response = null;
        try {
            response = client.execute(get);
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }
        HttpEntity entity = null;
        String result = null;

        if(response!=null){
            // Only a 200 status reads the body; any other status keeps result null.
            if(response.getStatusLine().getStatusCode() == 200){
                entity = response.getEntity();
                try {
                    result = EntityUtils.toString(entity,"utf-8");
                } catch (ParseException e) {
                } catch (IOException e) {
                } finally {
                    try {
                        // consumeContent runs in finally, so the entity is released whether or not
                        // reading succeeded, before the connection manager is shut down below.
                        entity.consumeContent();
                    } catch (IOException e2) {
                    }
                }
            }
        }
        // The client is shut down once the body is held as a string, before any parsing starts.
        client.getConnectionManager().shutdown();

        StringBuffer result_sb = new StringBuffer();
        // If result is null after a failure or a non-200 reply, parsing "null" throws a
        // JSONException, and the error toast is shown.
        try{
            //全体を取得
            JSONObject jsonObj = new JSONObject(String.valueOf(result));
            //resultsを取得
            JSONArray jsarray1 = jsonObj.getJSONArray("results");


            // JSONArray.length is never negative, so these three branches cover every reply that
            // parses.
            int count = jsarray1.length();
            // 結果が1つのみ
            if(count == 1){
                // 座標を取得する
                JSONObject geo = jsarray1.getJSONObject(0);
                JSONObject obj_geo = geo.getJSONObject("geometry");
                JSONObject obj_geo_loc = obj_geo.getJSONObject("location");
                final double lat = obj_geo_loc.getDouble("lat");
                final double lng = obj_geo_loc.getDouble("lng");

                // 中心をロケーションへ
                owner.uiHandler.post(new CameraMoveToLocation(this, lat, lng));
            }else if(count == 0){
                // 0の場合
                Log.i("dango", "dango");
                owner.uiHandler.post(new ShowGeocodeNotFoundToast(this));
            }else if(count > 1){
                // 複数の座標と位置名を取得
                final String[] name = new String[count];
                final double[] lat = new double[count];
                final double[] lng = new double[count];


                for(int i=0; i<count; i++){
                    // 住所名を取得する
                    JSONObject shozai = jsarray1.getJSONObject(i);
                    JSONArray jsarray2 = shozai.getJSONArray("address_components");
                    // The display name is the long_name of the first address component. A result
                    // with an empty address_components array throws here and shows the error toast
                    // instead of a dialog.
                    JSONObject shozai_d = jsarray2.getJSONObject(0);
                    name[i] = shozai_d.getString("long_name");
                    // 座標を取得する
                    JSONObject obj_geo = shozai.getJSONObject("geometry");
                    JSONObject obj_geo_loc = obj_geo.getJSONObject("location");
                    lat[i] = obj_geo_loc.getDouble("lat");
                    lng[i] = obj_geo_loc.getDouble("lng");
                }

                // ダイアログを表示し選択させる
                owner.uiHandler.post(new ShowGeocodeChoices(this, name, lat, lng));
            }

        }catch(JSONException e){
            // 例外処理
            owner.uiHandler.post(new GeocodeErrorToast(this));
        }
    }
}
