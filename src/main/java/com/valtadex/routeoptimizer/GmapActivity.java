/*
 * Runs the main map screen. onCreate makes sure the saved-stops table exists, wires the map and
 * button listeners, and starts an interstitial load behind a loading overlay. Route requests,
 * reverse geocoding and address search each build a service URL, show the progress bar and hand
 * the work to a new thread. Stops go from the database into parallel lists and inflated rows
 * tagged by position. onResume starts the banner chain at AdMob and onPause tears it down, while
 * location and sensor callbacks move the camera according to trackingMode.
 */
package com.valtadex.routeoptimizer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

import net.nend.android.NendAdView;

/**
 * The main map screen: route points (0 start, 1 end, 2 and up waypoints), the optimised and the
 * as-entered route, saved stops, location tracking and the banner fallback chain.
 */
public class GmapActivity extends Activity implements LocationListener, SensorEventListener {

    /**
     * Created while the activity is built on the main thread, so work posted to it by listeners
     * runs on the UI thread.
     */
    Handler uiHandler = new Handler();
    GoogleMap map;
    LocationManager locationManager;
    SensorManager sensorManager;

    // Route points, index-aligned.
    ArrayList<Double> latitudes = new ArrayList<Double>();
    ArrayList<Double> longitudes = new ArrayList<Double>();
    /**
     * One note per route point, read by MarkerClickListener at the marker's index, so it must stay
     * as long as latitudes.
     */
    ArrayList<String> waypointNotes = new ArrayList<String>();

    // Saved stops, index-aligned.
    ArrayList<Integer> stopIds = new ArrayList<Integer>();
    ArrayList<Integer> stopOrders = new ArrayList<Integer>();
    ArrayList<Integer> checkStates = new ArrayList<Integer>();
    ArrayList<String> stopNames = new ArrayList<String>();
    ArrayList<Double> stopLatitudes = new ArrayList<Double>();
    ArrayList<Double> stopLongitudes = new ArrayList<Double>();
    /**
     * loadStops sizes these to the stop count and addRow fills them by index; the empty arrays
     * cover the time before the first load.
     */
    TextView[] nameViews = new TextView[0];
    LinearLayout[] rowLayouts = new LinearLayout[0];

    // The optimised route's distance and duration (its polyline is routePolyline), and the dragged
    // stop row's state.
    int routeDistance, routeDuration, dragLeft, dragTop, lastTouchX, lastTouchY, startTouchX,
            startTouchY, rowStartLeft, rowStartTop, stopDropped;
    // 0 draws the optimised route, 1 the route in the order entered.
    int routeMode = 0;
    int centredOnLocation = 0;
    String routePolyline;
    // Visit orders of the optimised and the as-entered route.
    String waypointOrder;
    String altWaypointOrder;

    /**
     * 0 is off. onLocationChanged follows the fix in 1 and 2, and onSensorChanged turns the camera
     * only in 2. MapClickListener sets it back to 0.
     */
    int trackingMode = 0;
    /**
     * 1 allows highways and tollsAllowed 1 allows tolls; directionsUrl adds an avoid value for
     * each flag at 0.
     */
    int highwaysAllowed = 1;
    int tollsAllowed = 1;
    /**
     * At 0 the next MapTypeToggleListener tap switches to hybrid, at 1 back to normal.
     */
    int mapMode = 0;
    /**
     * While the count is 0, the next heading becomes the bearing outright; after that,
     * onSensorChanged eases bearingOffset towards each new heading.
     */
    int sensorSampleCount = 0;
    float bearingOffset = 0.0f;
    /**
     * Latest accelerometer and magnetic readings; each stays null until its sensor first reports.
     */
    private float[] gravity;
    private float[] geomagnetic;

    String adMobUnitId = "YOUR_ADMOB_BANNER_UNIT_ID";
    String adMobInterstitialUnitId = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    AdView adMobBanner;
    InterstitialAd interstitialAd;
    /**
     * All three i-mobile spot ids are registered in loadImobileAd, but only the tertiary one is
     * started, shown and listened to.
     */
    int imobileSpotId = 18045;
    int imobileSpotIdSecondary = 72251;
    int imobileSpotIdTertiary = 144222;
    String nordelinKey = "YOUR_NORDELIN_KEY";
    com.nordelin.ad.AdView nordelinAdView;
    String nendKey = "YOUR_NEND_API_KEY";
    NendAdView nendAdView;
    int nendSpotId = 92859;
    String adfurikunKey = "YOUR_ADFURIKUN_APP_KEY";
    AdfurikunLayout adfurikunLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gmap);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // Creates the app's data directory before the database file inside it is opened.
        new File("data/data/" + getPackageName()).mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase("data/data/" + getPackageName() + "/ro.db", null);
        // Each row is a saved stop with a name, coordinates and a numeric sort order; loadStops
        // reads the rows ordered by mOrder.
        db.execSQL("CREATE TABLE IF NOT EXISTS main (mId INTEGER PRIMARY KEY AUTOINCREMENT, mName TEXT,"
                + " mLatitude REAL, mLongitude REAL, mOrder NUMERIC)");
        // The database is opened and closed around each use, here and in loadStops, so no handle
        // stays open between calls.
        db.close();

        map = ((MapView) findViewById(R.id.map)).getMap();
        Button btnCompass = (Button) findViewById(R.id.btnCompass);
        map.setOnCameraChangeListener(new CameraChangeListener(this));
        // The same compass button goes to MapClickListener and CompassClickListener, so a map tap
        // can reset the image that tracking set.
        map.setOnMapClickListener(new MapClickListener(this, btnCompass));
        map.setOnMarkerClickListener(new MarkerClickListener(this));
        map.setOnMarkerDragListener(new MarkerDragListener(this));
        map.setOnMyLocationChangeListener(new MyLocationChangeListener(this));

        findViewById(R.id.btnAdd).setOnClickListener(new AddWaypointClickListener(this));
        findViewById(R.id.btnClear).setOnClickListener(new ClearRouteListener(this));
        Button btnToll = (Button) findViewById(R.id.btnToll);
        btnToll.setOnClickListener(new TollToggleListener(this, btnToll));
        Button btnHighway = (Button) findViewById(R.id.btnHighway);
        btnHighway.setOnClickListener(new HighwayToggleListener(this, btnHighway));
        findViewById(R.id.btnMode).setOnClickListener(new RouteModeToggleListener(this));
        btnCompass.setOnClickListener(new CompassClickListener(this, btnCompass));
        findViewById(R.id.btnRefresh).setOnClickListener(new RefreshClickListener(this));
        findViewById(R.id.btnMapType).setOnClickListener(new MapTypeToggleListener(this));
        findViewById(R.id.btnMyLocation).setOnClickListener(new MyLocationToggleListener(this));
        findViewById(R.id.btnOpenMap).setOnClickListener(new OpenMapIntentListener(this));
        findViewById(R.id.btnWebsite).setOnClickListener(new OpenWebsiteListener(this));
        findViewById(R.id.btnSetup).setOnClickListener(new OpenSetupListener(this));
        findViewById(R.id.btnSearch).setOnClickListener(new SearchAreaClickListener(this));
        findViewById(R.id.btnRecent).setOnClickListener(new RecentAreaClickListener(this));
        findViewById(R.id.btnSlider).setOnClickListener(new SideSliderClickListener(this));
        findViewById(R.id.btnClose).setOnClickListener(new CloseSliderClickListener(this));
        findViewById(R.id.btnSlider1).setOnClickListener(new SideSlider1ClickListener(this));
        findViewById(R.id.btnClose1).setOnClickListener(new CloseSlider1ClickListener(this));
        findViewById(R.id.btnSlider2).setOnClickListener(new SideSlider2ClickListener(this));
        findViewById(R.id.btnClose2).setOnClickListener(new CloseSlider2ClickListener(this));
        findViewById(R.id.btnAddStops).setOnClickListener(new AddClickListener(this));

        // The loading overlay stays until the interstitial closes or fails.
        findViewById(R.id.rltLoading).setVisibility(View.VISIBLE);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(adMobInterstitialUnitId);
        // AdMobInterstitialListener shows the ad as soon as it loads and hides the overlay when it
        // closes or fails.
        interstitialAd.setAdListener(new AdMobInterstitialListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Base address of the directions and geocoding service; the "api_url" setting overrides it. */
    String serviceUrl() {
        // The preference is read on every call, so a changed api_url applies to the next request.
        return PreferenceManager.getDefaultSharedPreferences(this).getString("api_url", getString(R.string.api_url));
    }

    /**
     * Point 0 is the origin, point 1 the destination and points 2 and up are waypoints, so at
     * least two points are needed. The avoid part comes from the toll and highway flags.
     */
    String directionsUrl(boolean optimize) {
        StringBuilder url = new StringBuilder(serviceUrl()).append("directions/json?origin=")
                .append(latitudes.get(0)).append(',').append(longitudes.get(0))
                .append("&destination=").append(latitudes.get(1)).append(',').append(longitudes.get(1));
        if (latitudes.size() > 2) {
            url.append("&waypoints=").append(optimize ? "optimize:true" : "");
            for (int i = 2; i < latitudes.size(); i++) {
                // With optimize, every waypoint is preceded by %7C (an encoded |) after
                // optimize:true; without it, the first waypoint has none. With three points:
                // optimize gives waypoints=optimize:true%7Clat2,lng2, and no optimize gives
                // waypoints=lat2,lng2.
                url.append(i > 2 || optimize ? "%7C" : "").append(latitudes.get(i)).append(',').append(longitudes.get(i));
            }
        }
        // With both flags off, one avoid parameter carries both values joined by %7C.
        if (tollsAllowed == 0 && highwaysAllowed == 0) {
            url.append("&avoid=tolls%7Chighways");
        } else if (tollsAllowed == 0) {
            url.append("&avoid=tolls");
        } else if (highwaysAllowed == 0) {
            url.append("&avoid=highways");
        }
        return url.toString();
    }

    public void computeRoute(int mode) {
        // Clears the map and shows the progress bar before the two requests start.
        map.clear();
        findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
        String url = null;
        String altUrl = null;
        // directionsUrl reads index 1, so the URLs are built only when there are at least two
        // points; otherwise both threads start with a null URL.
        if (latitudes.size() > 1) {
            url = directionsUrl(true);
            altUrl = directionsUrl(false);
        }
        // Two threads run side by side: RouteFetcher gets the optimised URL and DirectionsTask the
        // as-entered one, each with the point count taken at this moment.
        new Thread(new RouteFetcher(this, latitudes.size(), url)).start();
        new Thread(new DirectionsTask(this, latitudes.size(), altUrl)).start();
    }

    /** Decodes an encoded polyline (1e-5 degree steps, zig-zag, 5-bit chunks). */
    public List<LatLng> decodePolyline(String encoded) {
        List<LatLng> points = new ArrayList<LatLng>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        // Each pass reads one point: a latitude delta, then a longitude delta.
        while (index < encoded.length()) {
            int[] delta = new int[2];
            for (int n = 0; n < 2; n++) {
                int b;
                int shift = 0;
                int result = 0;
                do {
                    // Subtracting 63 gives each character's chunk. Bit 0x20 means more chunks
                    // follow, and the low five bits are data placed least significant first.
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // Zig-zag sign: an odd result is negative. For example, result 3 gives ~1 = -2,
                // and result 4 gives 2.
                delta[n] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            // The deltas add up, so each point is relative to the one before; a running latitude
            // of 3850000 becomes 38.5 degrees after dividing by 1E5.
            lat += delta[0];
            lng += delta[1];
            points.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return points;
    }

    public void reverseGeocode(int index, double latitude, double longitude, int refresh) {
        findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
        // index and refresh are passed through to GeocodeTask unchanged; the coordinates go into
        // the URL as Java prints doubles.
        new Thread(new GeocodeTask(this, serviceUrl() + "geocode/json?latlng=" + latitude + "," + longitude,
                index, refresh)).start();
    }

    /**
     * Moves the name to the front of the recent list, removing any earlier copy so it appears
     * once, and saves the list joined by newlines under areas. It then geocodes the URL-encoded
     * name on a GeocodeFetcher thread. For example, [A, B] searched with B becomes [B, A].
     */
    public void searchAddress(String name) {
        findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
        List<String> names = recentAreaNames();
        names.remove(name);
        names.add(0, name);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("areas", android.text.TextUtils.join("\n", names));
        // commit writes the list synchronously, before the geocoding thread starts.
        editor.commit();
        try {
            new Thread(new GeocodeFetcher(this, serviceUrl() + "geocode/json?address="
                    + URLEncoder.encode(name, "UTF-8"))).start();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /** The area names searched so far, newest first. */
    List<String> recentAreaNames() {
        // Splitting the empty default gives one empty string, which the check below drops, so with
        // nothing saved the list is empty.
        String areas = PreferenceManager.getDefaultSharedPreferences(this).getString("areas", "");
        List<String> names = new ArrayList<String>();
        for (String area : areas.split("\n")) {
            if (!area.equals("")) {
                names.add(area);
            }
        }
        // A new list is returned, so searchAddress can reorder it without touching the saved
        // string until it writes it back.
        return names;
    }

    public void scheduleRefresh() {
        // RefreshTimerTask runs once, 500 ms later, on the Timer's own background thread, not on
        // the UI thread.
        new Timer().schedule(new RefreshTimerTask(this), 500);
    }

    /**
     * Clears the six parallel stop lists and the list layout, then refills them from the table in
     * mOrder order with every check state reset to 0. It then rebuilds one row per stop.
     */
    public void loadStops() {
        stopIds.clear();
        stopNames.clear();
        stopLatitudes.clear();
        stopLongitudes.clear();
        stopOrders.clear();
        checkStates.clear();
        ((LinearLayout) findViewById(R.id.lnrList)).removeAllViews();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase("data/data/" + getPackageName() + "/ro.db", null);
        Cursor cursor = db.rawQuery("SELECT mId, mName, mLatitude, mLongitude, mOrder FROM main ORDER BY mOrder", null);
        while (cursor.moveToNext()) {
            stopIds.add(cursor.getInt(0));
            stopNames.add(cursor.getString(1));
            stopLatitudes.add(cursor.getDouble(2));
            stopLongitudes.add(cursor.getDouble(3));
            stopOrders.add(cursor.getInt(4));
            checkStates.add(0);
        }
        cursor.close();
        db.close();
        // The view arrays must be sized before addRow, which stores into them by index.
        nameViews = new TextView[stopNames.size()];
        rowLayouts = new LinearLayout[stopNames.size()];
        for (int i = 0; i < stopNames.size(); i++) {
            addRow(i);
        }
    }

    public void addRow(int i) {
        LinearLayout lnrList = (LinearLayout) findViewById(R.id.lnrList);
        LinearLayout row = (LinearLayout) getLayoutInflater().inflate(R.layout.stop_row, lnrList, false);
        // The row, role button and drag handle carry the position i as their tag, while the name
        // view carries the stop's database id, so listeners can map a view back to its entry.
        row.setTag(i);
        row.setOnLongClickListener(new StopLongClickListener(this));
        row.setOnClickListener(new StopClickListener(this));
        rowLayouts[i] = row;
        Button role = (Button) row.findViewById(R.id.btnRole);
        role.setTag(i);
        // checkStates picks the image: 0 none, 1 start, 2 goal, 3 transit, so the stored values
        // must stay within 0..3.
        int[] roleImages = {R.drawable.nocheck, R.drawable.start, R.drawable.goal, R.drawable.transit};
        role.setBackgroundResource(roleImages[checkStates.get(i)]);
        role.setOnClickListener(new RouteStopToggleListener(this));
        nameViews[i] = (TextView) row.findViewById(R.id.txtStopName);
        nameViews[i].setText(stopNames.get(i));
        nameViews[i].setTag(stopIds.get(i));
        View handle = row.findViewById(R.id.btnDrag);
        handle.setTag(i);
        handle.setOnTouchListener(new StopDragListener(this));
        lnrList.addView(row);
    }

    /** First link of the banner chain; a failed load goes on to loadBannerAd through GmapAdMobListener. */
    public void loadAdMobAd() {
        adMobBanner = new AdView(this);
        adMobBanner.setAdUnitId(adMobUnitId);
        adMobBanner.setAdSize(AdSize.BANNER);
        // The footer is handed to GmapAdMobListener so a failed load can clear it before the chain
        // moves on.
        RelativeLayout rltAd = addToFooter(this, adMobBanner);
        adMobBanner.setAdListener(new GmapAdMobListener(this, rltAd));
        adMobBanner.loadAd(new AdRequest.Builder().build());
    }

    /** Nordelin link of the banner chain. */
    public void loadBannerAd() {
        nordelinAdView = new com.nordelin.ad.AdView(this, nordelinKey, false);
        RelativeLayout rltAd = addToFooter(this, nordelinAdView);
        nordelinAdView.adStart();
        nordelinAdView.setAdListener(new GmapNordelinListener(this, rltAd));
    }

    public void loadNendAd() {
        // NendFailoverListener gets the footer layout in the same way as the other links.
        nendAdView = new NendAdView(getApplicationContext(), nendSpotId, nendKey);
        RelativeLayout rltAd = addToFooter(this, nendAdView);
        nendAdView.loadAd();
        nendAdView.setListener(new NendFailoverListener(this, rltAd));
    }

    public void loadImobileAd() {
        // The ids are passed as strings. The tertiary spot is started, shown in the footer and
        // given ImobileFailListener.
        ImobileSdkAd.registerSpotInline(this, String.valueOf(imobileSpotId), String.valueOf(imobileSpotIdSecondary),
                String.valueOf(imobileSpotIdTertiary));
        ImobileSdkAd.start(String.valueOf(imobileSpotIdTertiary));
        ImobileSdkAd.showAd(this, String.valueOf(imobileSpotIdTertiary), (RelativeLayout) findViewById(R.id.adfooter));
        ImobileSdkAd.setImobileSdkAdListener(String.valueOf(imobileSpotIdTertiary), new ImobileFailListener(this));
    }

    public void loadAdfurikunAd() {
        // No listener is set here; the layout rotates ads until onPause calls stopRotateAd.
        adfurikunLayout = new AdfurikunLayout(getApplicationContext());
        addToFooter(this, adfurikunLayout);
        adfurikunLayout.setAdfurikunAppKey(adfurikunKey);
        adfurikunLayout.startRotateAd();
    }

    /** Centres an ad view in the screen's adfooter layout and returns that layout. */
    static RelativeLayout addToFooter(Activity activity, View adView) {
        RelativeLayout rltAd = (RelativeLayout) activity.findViewById(R.id.adfooter);
        RelativeLayout.LayoutParams adLP = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        rltAd.addView(adView, adLP);
        return rltAd;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adMobBanner != null) {
            adMobBanner.destroy();
            adMobBanner = null;
        }
        if (nordelinAdView != null) {
            nordelinAdView.stop();
            nordelinAdView.setAdListener(null);
            nordelinAdView = null;
        }
        nendAdView = null;
        if (adfurikunLayout != null) {
            adfurikunLayout.stopRotateAd();
            adfurikunLayout = null;
        }
        ((RelativeLayout) findViewById(R.id.adfooter)).removeAllViews();
    }

    @Override
    public void onResume() {
        // Starts the chain at AdMob on every resume, including the first one after onCreate.
        super.onResume();
        loadAdMobAd();
    }

    /** Follows the fix while tracking, keeping zoom, tilt and bearing. */
    @Override
    public void onLocationChanged(Location location) {
        if (trackingMode == 1 || trackingMode == 2) {
            CameraPosition camera = map.getCameraPosition();
            // Only the target changes; zoom, tilt and bearing are copied from the current camera.
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    new LatLng(location.getLatitude(), location.getLongitude()), camera.zoom, camera.tilt, camera.bearing)));
        }
    }

    /** In mode 2 turns the camera to the device heading, smoothed over the samples. */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Each reading is copied, since the system may reuse an event's values array.
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        float[] rotation = new float[9];
        // Needs mode 2 and both readings. getRotationMatrix returns false when the readings can't
        // give a matrix, for example in free fall.
        if (trackingMode != 2 || gravity == null || geomagnetic == null
                || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        // The azimuth is converted from radians to degrees and shifted into 0..360, so -90 becomes
        // 270.
        float heading = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
        // For an offset of 350 and a heading of 10: (10-350+540)%360-180 = 20, divided by 5 is 4,
        // and (350+4+360)%360 = 354.
        if (sensorSampleCount == 0) {
            bearingOffset = heading;
        } else {
            // Moves a fifth of the way towards the new heading, across 0/360 the short way.
            bearingOffset = (bearingOffset + ((heading - bearingOffset + 540) % 360 - 180) / 5 + 360) % 360;
        }
        sensorSampleCount++;
        CameraPosition camera = map.getCameraPosition();
        // Keeps the camera target, zoom and tilt and replaces only the bearing with the smoothed
        // value.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(camera.target, camera.zoom, camera.tilt, bearingOffset)));
    }

    /**
     * Accuracy changes are ignored; each sample is used as it arrives.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
