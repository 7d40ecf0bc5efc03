/*
 * Robolectric tests for GmapActivity, built on MapScreenBase, which supplies the activity and the
 * click, addPoint, settle, idle, waitFor and pointServiceAt helpers. The map object records
 * markers, polylines, camera state and its listeners, and DirectionsServer.REQUESTS records the
 * service requests. Each test adds points, presses buttons or fires listeners, then checks the
 * activity's lists, the drawn overlays, labels, toasts, dialogs and started Intents. The four
 * POINTS are placed so that optimisation swaps the two waypoints.
 */
package com.valtadex.routeoptimizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sun.net.httpserver.HttpServer;

import directions.DirectionsServer;

import java.net.InetSocketAddress;
import java.time.Duration;

import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GmapActivityTest extends MapScreenBase {
    // Start and end near Tokyo and Yokohama; waypoint 0 lies near the end, waypoint 1 near the start.
    static final double[][] POINTS = {{35.694, 139.7536}, {35.4437, 139.638}, {35.5309, 139.703}, {35.6938, 139.7034}};

    /**
     * Current text of a TextView; the labels read "Distance" and "Time" until a route result fills
     * them.
     */
    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Resource id the current background drawable was created from, which tells the toggle and
     * compass images apart.
     */
    int background(int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Adds the four POINTS in order, then waits until the second distance label leaves its default
     * text before any assertion runs.
     */
    void addFourPoints() throws InterruptedException {
        for (double[] p : POINTS) {
            addPoint(p[0], p[1]);
        }
        waitFor(() -> !text(R.id.txtDistance2).equals("Distance"));
    }

    /**
     * When the screen opens, the banner chain has already fallen through to Adfurikun: it is the
     * footer's only child and the earlier banner fields are null.
     */
    @Test
    public void screenOpensWithLabelsAndTheBannerChainEndsOnTheLastLink() {
        assertEquals("Distance", text(R.id.txtDistance));
        assertEquals("Time", text(R.id.txtDuration));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());
        // The interstitial failed, so the loading overlay is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.rltLoading).getVisibility());
        RelativeLayout footer = (RelativeLayout) activity.findViewById(R.id.adfooter);
        assertEquals(1, footer.getChildCount());
        assertTrue(footer.getChildAt(0) instanceof AdfurikunLayout);
        assertNull(activity.adMobBanner);
        assertNull(activity.nordelinAdView);
        assertNull(activity.nendAdView);
    }

    @Test
    public void addedWaypointTakesTheMapCentreAndItsAreaNote() throws Exception {
        // A single point gets the area note from reverse geocoding, here "Kyoto", and the red pin.
        addPoint(35.0116, 135.7681);
        assertEquals(35.0116, activity.latitudes.get(0), 1e-9);
        assertEquals("Kyoto", activity.waypointNotes.get(0));
        assertEquals(1, activity.map.markers.size());
        assertEquals(R.drawable.iredpin, activity.map.markers.get(0).options.icon.resourceId);
    }

    @Test
    public void eleventhWaypointIsRefused() {
        // Fills the lists to ten directly, without addPoint, so pressing add tests only the cap:
        // the lists stay at ten and the max_waypoint toast appears.
        for (int i = 0; i < 10; i++) {
            activity.latitudes.add(35.0);
            activity.longitudes.add(135.0);
            activity.waypointNotes.add("");
        }
        click(R.id.btnAdd);
        assertEquals(10, activity.latitudes.size());
        assertEquals(activity.getString(R.string.max_waypoint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void optimisedRouteNumbersWaypointsInVisitingOrderAndIsShorter() throws Exception {
        // waypointOrder "[1,0]" means waypoint 1, near the start, is visited before waypoint 0,
        // near the end.
        addFourPoints();
        assertEquals("[1,0]", activity.waypointOrder);
        assertEquals(4, activity.map.markers.size());
        // The end marker is green, and waypoint markers are numbered by visiting order, so
        // waypoint 0 shows pin 2 and waypoint 1 shows pin 1.
        assertEquals(R.drawable.igreenpin, activity.map.markers.get(1).options.icon.resourceId);
        assertEquals(R.drawable.ibluepin2, activity.map.markers.get(2).options.icon.resourceId);
        assertEquals(R.drawable.ibluepin1, activity.map.markers.get(3).options.icon.resourceId);
        assertEquals(1, activity.map.polylines.size());
        assertEquals(Color.argb(212, 0, 0, 255), activity.map.polylines.get(0).color);
        // The line's second point is POINTS[3], waypoint 1, which confirms the optimised order;
        // the colour is the default argb(212, 0, 0, 255) from the settings.
        assertEquals(POINTS[3][0], activity.map.polylines.get(0).points.get(1).latitude, 1e-5);
        assertTrue(text(R.id.txtDuration).matches("Time \\d\\d:\\d\\d:\\d\\d"));
        // Labels read as a word followed by a number, so the second token is the distance; the
        // optimised distance must exceed 30 and be shorter than the distance in entered order.
        double optimised = Double.parseDouble(text(R.id.txtDistance).split(" ")[1]);
        double entered = Double.parseDouble(text(R.id.txtDistance2).split(" ")[1]);
        assertTrue(optimised > 30 && optimised < entered);
    }

    /**
     * Mode 1 draws the points in entered order, so the second line point is POINTS[2], in a fixed
     * red argb(127, 255, 51, 51); a second press returns to mode 0 and the default blue.
     */
    @Test
    public void modeToggleDrawsTheRouteInTheOrderEntered() throws Exception {
        addFourPoints();
        click(R.id.btnMode);
        settle();
        assertEquals(1, activity.routeMode);
        assertEquals(4, activity.map.markers.size());
        assertEquals(1, activity.map.polylines.size());
        assertEquals(Color.argb(127, 255, 51, 51), activity.map.polylines.get(0).color);
        assertEquals(POINTS[2][0], activity.map.polylines.get(0).points.get(1).latitude, 1e-5);
        click(R.id.btnMode);
        settle();
        assertEquals(Color.argb(212, 0, 0, 255), activity.map.polylines.get(0).color);
    }

    /**
     * Tolls start allowed, so the first press turns them off and the request ends in avoid=tolls.
     */
    @Test
    public void tollAndHighwayTogglesChangeTheRequest() throws Exception {
        addPoint(POINTS[0][0], POINTS[0][1]);
        addPoint(POINTS[1][0], POINTS[1][1]);
        // The duration text is zero-padded hh:mm:ss, so comparing the strings orders the times
        // correctly.
        String before = text(R.id.txtDuration);
        click(R.id.btnToll);
        settle();
        assertEquals(0, activity.tollsAllowed);
        assertEquals(R.drawable.toggleoff, background(R.id.btnToll));
        assertTrue(DirectionsServer.REQUESTS.get(DirectionsServer.REQUESTS.size() - 1).endsWith("&avoid=tolls"));
        click(R.id.btnHighway);
        settle();
        // When both options are on, they are joined by %7C, an encoded pipe character.
        assertTrue(DirectionsServer.REQUESTS.get(DirectionsServer.REQUESTS.size() - 1).endsWith("&avoid=tolls%7Chighways"));
        // Avoiding highways is slower.
        assertTrue(text(R.id.txtDuration).compareTo(before) > 0);
        click(R.id.btnToll);
        settle();
        assertEquals(R.drawable.toggleon, background(R.id.btnToll));
        // Turning tolls back on leaves only avoid=highways in the request.
        assertTrue(DirectionsServer.REQUESTS.get(DirectionsServer.REQUESTS.size() - 1).endsWith("&avoid=highways"));
    }

    /**
     * Clearing empties the lists and overlays and resets both pairs of labels to their default
     * text.
     */
    @Test
    public void clearEmptiesTheRoute() throws Exception {
        addFourPoints();
        click(R.id.btnClear);
        assertTrue(activity.latitudes.isEmpty() && activity.waypointNotes.isEmpty());
        assertTrue(activity.map.markers.isEmpty() && activity.map.polylines.isEmpty());
        assertEquals("Distance", text(R.id.txtDistance));
        assertEquals("Time", text(R.id.txtDuration2));
    }

    @Test
    public void markerDialogNavigatesAndRemovesWaypoints() throws Exception {
        addFourPoints();
        Marker end = activity.map.markers.get(1);
        // markers.get(1) is the end point: its dialog has no negative button and its message
        // starts with the area note.
        assertTrue(activity.map.markerClickListener.onMarkerClick(end));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.endpoint), shadowOf(dialog).getTitle());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Kanagawa"));
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent navi = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navi.getAction());
        // Navigation goes to the end point POINTS[1] through a google.navigation URI.
        assertEquals("google.navigation:q=35.4437,139.638", navi.getDataString());

        activity.map.markerClickListener.onMarkerClick(activity.map.markers.get(2));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Waypoint 1", shadowOf(dialog).getTitle());
        // The negative button on a waypoint dialog removes that waypoint; three points remain and
        // POINTS[3] moves to index 2.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        settle();
        assertEquals(3, activity.latitudes.size());
        assertEquals(POINTS[3][0], activity.latitudes.get(2), 1e-9);
        assertEquals(3, activity.map.markers.size());
    }

    @Test
    public void draggedMarkerMovesItsPointAndIsGeocodedAgain() throws Exception {
        addPoint(POINTS[0][0], POINTS[0][1]);
        addPoint(POINTS[1][0], POINTS[1][1]);
        // A drag end titled "1" targets list index 1, the end point; once reverse geocoding
        // returns "Osaka", both the list and the redrawn marker hold the new latitude.
        activity.map.markerDragListener.onMarkerDragEnd(new Marker(new MarkerOptions().position(new LatLng(34.6937, 135.5023)).title("1")));
        waitFor(() -> activity.waypointNotes.get(1).equals("Osaka"));
        settle();
        assertEquals(34.6937, activity.latitudes.get(1), 1e-9);
        assertEquals(34.6937, activity.map.markers.get(1).getPosition().latitude, 1e-9);
    }

    /**
     * Types a name into the area field and presses search.
     */
    void search(String name) {
        ((EditText) activity.findViewById(R.id.edtArea)).setText(name);
        click(R.id.btnSearch);
    }

    @Test
    public void searchMovesToOneResultOrOffersSeveral() throws Exception {
        // A partial name can land on either of two coordinates, and the test accepts both.
        search("kyo");
        waitFor(() -> activity.map.getCameraPosition().target.latitude != 0);
        assertTrue(activity.map.getCameraPosition().target.latitude == 35.6940 || activity.map.getCameraPosition().target.latitude == 35.0116);
        search("Kobe");
        waitFor(() -> activity.map.getCameraPosition().target.latitude == 34.6901);
        assertEquals(16, activity.map.getCameraPosition().zoom, 0);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());

        // Two results open a choice dialog; picking item 1 moves the camera there at zoom 16, the
        // same zoom a single match uses.
        search("Nakamura");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, shadowOf(choices).getItems().length);
        shadowOf(choices).clickOnItem(1);
        assertEquals(32.9906, activity.map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(16, activity.map.getCameraPosition().zoom, 0);

        // Recent names, newest first, each once.
        search("Kobe");
        waitFor(() -> activity.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        click(R.id.btnRecent);
        AlertDialog recent = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Kobe", shadowOf(recent).getItems()[0]);
        // After kyo, Kobe, Nakamura and Kobe again, three distinct names remain; the repeated Kobe
        // moves to the front instead of being added twice, so item 1 is Nakamura.
        assertEquals(3, shadowOf(recent).getItems().length);
        shadowOf(recent).clickOnItem(1);
        assertEquals("Nakamura", ((EditText) activity.findViewById(R.id.edtArea)).getText().toString());
    }

    @Test
    public void searchWithNoResultOrEmptyFieldFindsNothing() throws Exception {
        // An empty field leaves the progress bar hidden, and a name with no result costs exactly
        // one request before the Not found toast appears.
        search("");
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());
        int requests = DirectionsServer.REQUESTS.size();
        search("Atlantis");
        waitFor(() -> "Not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());
        assertEquals(requests + 1, DirectionsServer.REQUESTS.size());
    }

    /** A service that answers every request with the given status and body. */
    static HttpServer answering(int status, String body) throws Exception {
        // Port 0 picks a free port, and pointServiceAt sends the activity's requests to this
        // server.
        HttpServer bad = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        bad.createContext("/", exchange -> {
            // body.length() counts characters, which matches the byte count only for ASCII bodies
            // such as the ones passed here.
            exchange.sendResponseHeaders(status, body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        bad.start();
        pointServiceAt("http://127.0.0.1:" + bad.getAddress().getPort() + "/");
        return bad;
    }

    /**
     * Puts two points straight into the lists with empty notes and calls computeRoute(1) directly.
     */
    void computeTwoPointRoute() {
        activity.latitudes.add(35.0);
        activity.longitudes.add(135.0);
        activity.latitudes.add(35.1);
        activity.longitudes.add(135.1);
        activity.waypointNotes.add("");
        activity.waypointNotes.add("");
        activity.computeRoute(1);
    }

    @Test
    public void failedRequestsHideTheProgressBar() throws Exception {
        // Two broken answers: a 404 shows the noroute toast, while a 200 with a body that is not
        // JSON shows no such toast; both draw nothing, searches end at Not found with the progress
        // bar hidden, and an added point keeps an empty note.
        for (String[] answer : new String[][] {{"404", ""}, {"200", "not json"}}) {
            HttpServer bad = answering(Integer.parseInt(answer[0]), answer[1]);
            ShadowToast.reset();
            computeTwoPointRoute();
            settle();
            assertTrue(activity.map.polylines.isEmpty());
            assertEquals(answer[0].equals("404"), activity.getString(R.string.noroute).equals(ShadowToast.getTextOfLatestToast()));
            search("Kobe");
            waitFor(() -> "Not found".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());
            click(R.id.btnClear);
            click(R.id.btnAdd);
            settle();
            assertEquals("", activity.waypointNotes.get(0));
            bad.stop(0);
        }
        // Nothing listens there any more.
        computeTwoPointRoute();
        settle();
        assertTrue(activity.map.polylines.isEmpty());
    }

    @Test
    public void zeroLengthRouteIsNoRoute() throws Exception {
        // Two identical points give a route of zero length, which is reported as no route and
        // leaves the distance label at its default.
        addPoint(POINTS[0][0], POINTS[0][1]);
        addPoint(POINTS[0][0], POINTS[0][1]);
        assertEquals(activity.getString(R.string.noroute), ShadowToast.getTextOfLatestToast());
        assertEquals("Distance", text(R.id.txtDistance));
    }

    @Test
    public void optionPanelsOpenAndClose() {
        // Each row lists the slider button, the close button, and then the panel that those two
        // show and hide.
        int[][] panels = {{R.id.btnSlider, R.id.btnClose, R.id.lnrButton}, {R.id.btnSlider1, R.id.btnClose1, R.id.lnrButton1}};
        for (int[] panel : panels) {
            click(panel[0]);
            assertEquals(View.VISIBLE, activity.findViewById(panel[2]).getVisibility());
            click(panel[1]);
            assertEquals(View.GONE, activity.findViewById(panel[2]).getVisibility());
        }
    }

    /** A GPS fix, taken two seconds after the one before. */
    Location fix(double lat, double lng) {
        // Idling two seconds before reading the clocks spaces successive fixes apart in time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void compassFollowsTheLocationThenTheHeadingAndMapTapStopsIt() throws Exception {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // The first press sets mode 1, which follows the location, shows compass1 and keeps the
        // screen on; a fix at 34.0 moves the camera there.
        click(R.id.btnCompass);
        assertEquals(1, activity.trackingMode);
        assertEquals(R.drawable.compass1, background(R.id.btnCompass));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        shadowOf(manager).simulateLocation(fix(34.0, 135.0));
        idle();
        assertEquals(34.0, activity.map.getCameraPosition().target.latitude, 1e-9);

        click(R.id.btnCompass);
        assertEquals(2, activity.trackingMode);
        assertEquals(R.drawable.compass2, background(R.id.btnCompass));
        // Lying flat with magnetic north to the device's right: the top points west.
        activity.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {0, 0, 9.8f}).build());
        activity.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)).setValues(new float[] {30, 0, -40}).build());
        // In mode 2 the heading sets the bearing to 270, and a later fix moves the camera while
        // keeping that bearing.
        assertEquals(270, activity.map.getCameraPosition().bearing, 0.5);
        shadowOf(manager).simulateLocation(fix(34.5, 135.0));
        idle();
        assertEquals(34.5, activity.map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(270, activity.map.getCameraPosition().bearing, 0.5);

        // A map tap ends tracking, restoring mode 0 and the plain compass image, so a later fix at
        // 33.0 leaves the camera at 34.5.
        activity.map.mapClickListener.onMapClick(new LatLng(0, 0));
        assertEquals(0, activity.trackingMode);
        assertEquals(R.drawable.compass, background(R.id.btnCompass));
        shadowOf(manager).simulateLocation(fix(33.0, 135.0));
        idle();
        assertEquals(34.5, activity.map.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void refreshCentresOnTheCurrentLocation() throws Exception {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Refresh centres on the last known GPS location at zoom 10; centredOnLocation turning 1
        // marks that it happened.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(43.0618, 141.3545));
        click(R.id.btnRefresh);
        waitFor(() -> activity.centredOnLocation == 1);
        assertEquals(43.0618, activity.map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(10, activity.map.getCameraPosition().zoom, 0);
    }

    @Test
    public void mapTypeAndMyLocationLayerToggle() {
        // The map type alternates between 4 and 1 on successive presses; the my-location layer
        // flips, and while it is on, getMyLocation reports the simulated fix.
        click(R.id.btnMapType);
        assertEquals(4, activity.map.mapType);
        click(R.id.btnMapType);
        assertEquals(1, activity.map.mapType);
        click(R.id.btnMyLocation);
        assertTrue(activity.map.isMyLocationEnabled());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix(35.0, 136.0));
        idle();
        assertEquals(136.0, activity.map.getMyLocation().getLongitude(), 1e-9);
        click(R.id.btnMyLocation);
        assertFalse(activity.map.isMyLocationEnabled());
    }

    @Test
    public void externalMapWebsiteAndSettingsOpen() {
        activity.map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(35.5, 139.5)));
        click(R.id.btnOpenMap);
        Intent geo = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, geo.getAction());
        // The geo URI carries the camera target and its current zoom, which is 2.0 here because
        // the camera only moved.
        assertEquals("geo:35.5,139.5?z=2.0", geo.getDataString());
        click(R.id.btnWebsite);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.developer-site.example/android/", web.getStringExtra("URL"));
        click(R.id.btnSetup);
        assertEquals(SetupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
