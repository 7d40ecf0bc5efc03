/*
 * Fetches a directions response on a worker thread and hands the outcome to the UI thread through
 * activity.uiHandler. run() sends one HTTP GET to the given url with 10-second connect and read
 * timeouts and reads the body as UTF-8. From the first route it takes the encoded overview
 * polyline and the waypoint order, and it sums distance and duration over all legs. Each failure
 * posts one of the Directions error runnables, which hide the progress bar, and returns without
 * drawing. Otherwise it posts an AltRouteDrawer, and it writes activity.altWaypointOrder directly
 * from the worker thread.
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

class DirectionsTask implements Runnable {
    /**
     * Number of waypoints in the request. At 0 or 1, run() makes no network call at all.
     */
    private final int waypointCount;
    private final String url;

    DirectionsTask(final GmapActivity activity, final int waypointCount,
            final String url) {
        this.activity = activity;
        this.waypointCount = waypointCount;
        this.url = url;
    }

    /**
     * The error runnables and AltRouteDrawer reach the activity's views and handler through this
     * field.
     */
    final GmapActivity activity;

    @Override
    public void run() {

        // These defaults are what AltRouteDrawer receives when no request is made: an empty
        // encoded route and zero distance and duration.
        String route = "";
        int totalRouteDistance = 0;
        int totalRouteDuration = 0;

        // if route requested, process response into overlay
        if (waypointCount > 1) {

            HttpClient client = new DefaultHttpClient();
            HttpParams params = client.getParams();
            // Both values are in milliseconds. A stalled connect or a silent server fails after
            // about 10 seconds instead of holding the worker thread indefinitely.
            HttpConnectionParams.setConnectionTimeout(params, 10000);
            HttpConnectionParams.setSoTimeout(params, 10000);
            HttpGet get = new HttpGet(url);
            HttpResponse response = null;
            try {
                response = client.execute(get);
            } catch (final ClientProtocolException e) {
                activity.uiHandler.post(new DirectionsProtocolErrorTask(this));
                client.getConnectionManager().shutdown();
                return;
            } catch (final IOException e) {
                activity.uiHandler.post(new DirectionsNetErrorTask(this));
                client.getConnectionManager().shutdown();
                return;
            }

            String result = null;
            // Only a 200 status yields a body. Any other status leaves result null, and that case
            // is reported below as an empty response rather than as an HTTP error.
            if (response != null && response.getStatusLine().getStatusCode() == 200) {
                HttpEntity entity = response.getEntity();
                try {
                    result = EntityUtils.toString(entity, "utf-8");
                } catch (final ParseException e) {
                    activity.uiHandler.post(new DirectionsParseErrorTask(this));
                    return;
                } catch (final IOException e) {
                    activity.uiHandler.post(new DirectionsReadErrorTask(this));
                    return;
                } finally {
                    try {
                        // Runs in finally, after both a successful read and a failed one, so the
                        // body stream is released before the connection manager is shut down.
                        entity.consumeContent();
                    } catch (final IOException e) {
                        activity.uiHandler.post(new DirectionsConsumeErrorTask(
                                this));
                        client.getConnectionManager().shutdown();
                        return;
                    }
                    client.getConnectionManager().shutdown();
                }
            }

            // Also reached on a status other than 200.
            client.getConnectionManager().shutdown();

            // If there is no result, the route cannot be determined
            try {
                if (result == null) {
                    // Also covers a null response returned from execute.
                    activity.uiHandler.post(new DirectionsEmptyResponseTask(this));
                    return;
                }

                final JSONObject jsonResponse;
                jsonResponse = new JSONObject(result);

                final JSONArray routeObject = jsonResponse.getJSONArray("routes");

                // Only the first route is used. An empty routes array makes getJSONObject(0) throw
                // JSONException, which takes the JSON error path.
                final JSONArray jsonArray = routeObject.getJSONObject(0)
                        .getJSONArray("legs");
                final String encodedString = routeObject.getJSONObject(0)
                        .getJSONObject("overview_polyline").getString("points");
                // getString on the waypoint_order array yields its JSON text, for example
                // "[1,0,2]". That text is stored on the activity rather than passed to
                // AltRouteDrawer.
                activity.altWaypointOrder = routeObject.getJSONObject(0).getString("waypoint_order");

                int totalRouteTollDuration = 0;

                // Totals are plain sums of each leg's value fields. For example, legs with
                // distance values 1200 and 800 give a totalRouteDistance of 2000.
                for (int n = 0; n < jsonArray.length(); n++) {
                    totalRouteDistance += jsonArray.getJSONObject(n)
                            .getJSONObject("distance").getInt("value");
                    totalRouteDuration += jsonArray.getJSONObject(n)
                            .getJSONObject("duration").getInt("value");

                    JSONArray steps = jsonArray.getJSONObject(n).getJSONArray("steps");
                    for (int k = 0; k < steps.length(); k++) {
                        String html_instructions = steps.getJSONObject(k).getString("html_instructions");
                        if (html_instructions.indexOf("有料区間") >= 0 ||
                                html_instructions.indexOf("toll road") >= 0 ||
                                html_instructions.indexOf("Toll road") >= 0 ||
                                html_instructions.indexOf("Toll Road") >= 0) {
                            totalRouteTollDuration += steps.getJSONObject(k).getJSONObject("duration").getInt("value");
                        }
                    }
                }

                route = encodedString;

            } catch (final JSONException e) {
                e.printStackTrace();
                activity.uiHandler.post(new DirectionsJsonErrorTask(this));
                return;
            }
        }

        // Reached on success and also when waypointCount is 1 or less. In the second case the
        // drawer gets the empty route and zero totals.
        activity.uiHandler.post(new AltRouteDrawer(this, route, totalRouteDistance, totalRouteDuration));
    }

}
