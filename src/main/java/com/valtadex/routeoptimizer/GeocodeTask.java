/*
 * Reverse-geocodes one waypoint on a worker thread and writes a short address into
 * activity.waypointNotes at waypointIndex. run() sends one HTTP GET with 10-second timeouts, reads
 * the UTF-8 body and takes the first result's formatted_address. Protocol, network, parse, read
 * and release failures post the matching Geocode error runnable and return. A JSON failure also
 * posts its runnable, but does not return. When the refresh flag is 0, a RecomputeRouteTask is
 * posted last so the route is rebuilt on the UI thread.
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

class GeocodeTask implements Runnable {
    private final String url;
    private final int waypointIndex;
    /**
     * A value of 0 means a RecomputeRouteTask is posted once the note is handled; any other value
     * skips the route refresh.
     */
    private final int shouldRefresh;

    GeocodeTask(final GmapActivity activity, final String url,
            final int waypointIndex, final int refresh) {
        this.activity = activity;
        this.url = url;
        this.waypointIndex = waypointIndex;
        this.shouldRefresh = refresh;
    }

    final GmapActivity activity;

    @Override
    public void run() {

        final HttpClient client = new DefaultHttpClient();
        final HttpParams params = client.getParams();
        HttpConnectionParams.setConnectionTimeout(params, 10000);
        HttpConnectionParams.setSoTimeout(params, 10000);
        final HttpGet get = new HttpGet(url);
        HttpResponse response = null;
        try {
            response = client.execute(get);
        } catch (final ClientProtocolException e) {
            activity.uiHandler.post(new GeocodeProtocolErrorTask(this));
            e.printStackTrace();
            client.getConnectionManager().shutdown();
            return;
        } catch (final IOException e) {
            activity.uiHandler.post(new GeocodeNetErrorTask(this));
            e.printStackTrace();
            client.getConnectionManager().shutdown();
            return;
        }
        String result = null;
        // On a status other than 200, result stays null. Parsing "null" then throws a
        // JSONException, and the JSON error path runs.
        if ((response != null) && (response.getStatusLine().getStatusCode() == 200)) {
            final HttpEntity entity = response.getEntity();
            try {
                try {
                    result = EntityUtils.toString(entity, "utf-8");
                } catch (final ParseException e) {
                    activity.uiHandler.post(new GeocodeParseErrorTask(this));
                    e.printStackTrace();
                    return;
                } catch (final IOException e) {
                    activity.uiHandler.post(new GeocodeReadErrorTask(this));
                    e.printStackTrace();
                    return;
                }
            } finally {
                try {
                    // Runs in finally after both a good read and a failed one, releasing the body
                    // stream before the client is shut down.
                    entity.consumeContent();
                } catch (final IOException e) {
                    activity.uiHandler.post(new GeocodeConsumeErrorTask(this));
                    e.printStackTrace();
                    client.getConnectionManager().shutdown();
                    return;
                }
                client.getConnectionManager().shutdown();
            }
        }

        // Also reached on a status other than 200.
        client.getConnectionManager().shutdown();

        try {
            // Only the first result is read. An empty results array throws JSONException here,
            // before anything is written, so the note keeps its earlier value.
            final JSONObject geocodeResult = new JSONObject(String.valueOf(result))
                    .getJSONArray("results").getJSONObject(0);
            final String formattedAddress = geocodeResult
                    .getString("formatted_address");
            // The address is split on comma-space and the second part is kept. For example, "1
            // Main St, Springfield, USA" becomes "Springfield", while a string without ", " is
            // kept whole.
            final String[] parsedAddress = formattedAddress.split(", ");
            String address = formattedAddress;
            if (parsedAddress.length > 1) {
                address = parsedAddress[1];
            }

            // Written from this worker thread. waypointIndex must still be within waypointNotes
            // when this runs.
            activity.waypointNotes.set(waypointIndex, address);
            if (waypointIndex == 0) {
                // set origin metadata
                String territory;
                final JSONArray addressComp = geocodeResult
                        .getJSONArray("address_components");
                for (int i = 0; i < addressComp.length(); i++) {
                    JSONArray types = addressComp.getJSONObject(i)
                            .getJSONArray("types");
                    if (types.get(0).toString()
                            .equals("administrative_area_level_1")) {
                        territory = addressComp.getJSONObject(i).getString(
                                "long_name");
                    }
                }
            }
        } catch (final JSONException e) {
            // There is no return here, so the route refresh below still runs with the note
            // unchanged.
            activity.uiHandler.post(new GeocodeJsonErrorTask(this));
            e.printStackTrace();
        }

        // update map mode on ui
        if (shouldRefresh == 0) {
            // Waypoints 0 and 1 lead to computeRoute(1) and later ones to computeRoute(0).
            // RecomputeRouteTask makes that choice on the UI thread.
            activity.uiHandler.post(new RecomputeRouteTask(this, waypointIndex));
        }
    }
}
