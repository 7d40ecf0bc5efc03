/*
 * Requests directions from url, totals distance and duration over every leg of the first route,
 * and posts a RouteDrawResult to the activity's uiHandler. mode controls the work: above 1 it
 * fetches and parses, exactly 2 also stores the polyline and totals on the activity, and 1 or less
 * skips the network and posts zero totals. Each failure posts its own runnable that hides the
 * progress bar, then returns without drawing.
 */
package com.valtadex.routeoptimizer;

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

/*すべてのルート情報を計算後、ピンをドロップ、経路を割り出して描画する */
class RouteFetcher implements Runnable{
    final GmapActivity owner;
    private final String url;
    private final int mode;
    
    RouteFetcher(GmapActivity owner, int mode, String url) {
        this.owner = owner;
        this.mode = mode;
        this.url = url;
    }

    @Override
	public void run(){
		
		HttpGet get = null;

		HttpResponse response = null;
		HttpEntity entity = null;
		String result = null;

		String polylineStr= null;
		int totalDistance = 0;
		int totalDuration = 0;
		int totalTollDuration = 0;

		if(mode > 1){
			//URL経路情報取得準備
			HttpClient client = new DefaultHttpClient();
			HttpParams par = client.getParams();
			HttpConnectionParams.setConnectionTimeout(par, 10000);
			HttpConnectionParams.setSoTimeout(par, 10000);

			//URL=完成したクエリ
			get = new HttpGet(url);

			try {
				response = client.execute(get);
			} catch (ClientProtocolException e) {
				owner.uiHandler.post(new HideProgressOnProtocolError(this));
				client.getConnectionManager().shutdown();
				return;
			} catch (IOException e) {
				owner.uiHandler.post(new HideProgressOnIoError(this));
				client.getConnectionManager().shutdown();
				return;
			}

			// A null response or a non-200 status leaves result null, and the check below reports
			// that as no route.
			if(response != null){
				if(response.getStatusLine().getStatusCode() == 200){
					entity = response.getEntity();

					try {
						result = EntityUtils.toString(entity,"utf-8");
					} catch (ParseException e) {
						owner.uiHandler.post(new HideProgressOnParseError(this));
						// The finally block still runs before this return, so the entity is
						// consumed and the client shut down first.
						return;
					} catch (IOException e) {
						owner.uiHandler.post(new HideProgressOnReadError(this));
						return;
					} finally {
						try {
							// Releases the connection even when reading fails, then shuts the
							// client down.
							entity.consumeContent();
						} catch (IOException e) {
							owner.uiHandler.post(new HideProgressOnConsumeError(this));
							client.getConnectionManager().shutdown();
							return;
						}
						client.getConnectionManager().shutdown();
					}
				}
			}
			client.getConnectionManager().shutdown();

			//取得したJSONファイルを解析
			try {
				if (result == null) {
					owner.uiHandler.post(new RouteNotFoundNotifier(this));
					return;
				}
				//全体を取得
				JSONObject jsonObj = new JSONObject(result);

				//routeを取得
				JSONArray jsarray1 = jsonObj.getJSONArray("routes");

				//routeからLegsを取得
				JSONArray jsarray2 = jsarray1.getJSONObject(0).getJSONArray("legs");

				//overview_polylineからpointsを取得
				//経由ポイントすべての経路
				polylineStr = jsarray1.getJSONObject(0).getJSONObject("overview_polyline").getString("points");
				//waypoint_order取得
				owner.waypointOrder = jsarray1.getJSONObject(0).getString("waypoint_order");

				//Legs要素全部トータル
				for(int i=0 ; i<jsarray2.length() ; i++){
					// Leg distances are in meters and durations in seconds, summed as int; legs of
					// 1500 m and 2500 m give a totalDistance of 4000.
					totalDistance = totalDistance+(jsarray2.getJSONObject(i).getJSONObject("distance").getInt("value"));
					totalDuration = totalDuration+(jsarray2.getJSONObject(i).getJSONObject("duration").getInt("value"));
					JSONArray jsarray3 = jsarray2.getJSONObject(i).getJSONArray("steps");

					//有料区間の所要時間を集計
					for(int j=0 ; j<jsarray3.length() ; j++){
						String html_instructions = jsarray3.getJSONObject(j).getString("html_instructions");
						// A step adds to totalTollDuration when html_instructions contains 有料区間,
						// toll road, Toll road or Toll Road; TOLL ROAD doesn't match.
						if(html_instructions.indexOf("有料区間")>=0 || html_instructions.indexOf("toll road")>=0
								|| html_instructions.indexOf("Toll road")>=0 || html_instructions.indexOf("Toll Road")>=0){
							totalTollDuration = totalTollDuration + (jsarray3.getJSONObject(j).getJSONObject("duration").getInt("value"));
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				owner.uiHandler.post(new HideProgressOnJsonError(this));
				return;
			}
		}

		if(mode == 2){
			//結果（ポリラインに使う経路情報）を格納
			owner.routePolyline = polylineStr;
			owner.routeDistance = totalDistance;
			owner.routeDuration = totalDuration;
		}

		// Every mode that reaches this line posts a draw. With mode 1 or less the totals are 0 and
		// polylineStr is null.
		owner.uiHandler.post(new RouteDrawResult(this, totalDistance, polylineStr, totalDuration));
	}
}
