/*
 * Gives the map-screen tests a shared fixture. Before each test it deletes the app database file,
 * starts a local directions server on a free port, and stores that server's URL in the default
 * preferences. It then launches the package's launcher activity as a GmapActivity, and after the
 * test it stops the server. waitFor polls the Robolectric main looper until a condition holds, and
 * settle and addPoint build on it so that subclasses can act on the map and wait for the
 * asynchronous route work to finish.
 */
package com.valtadex.routeoptimizer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.sun.net.httpserver.HttpServer;

import directions.DirectionsServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the directions replacement and the map screen as the launcher does. */
abstract class MapScreenBase {
    /**
     * Set in launch and stopped in stopServer; port 0 lets the system choose a free port.
     */
    HttpServer server;
    GmapActivity activity;

    @Before
    public void launch() throws Exception {
        // Each test starts with no saved stops. delete just returns false when the file is absent.
        // StopsPanelTest.saveStop opens the same relative path.
        new File("data/data/com.valtadex.routeoptimizer/ro.db").delete();
        server = DirectionsServer.start(0);
        // Written before the activity is built, so the preference is already stored when the
        // activity starts.
        pointServiceAt("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.valtadex.routeoptimizer");
        // The class comes from the manifest's launcher entry, so the cast to GmapActivity fails
        // the test if the launcher is some other activity.
        activity = (GmapActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch).setup().get();
        idle();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    static void pointServiceAt(String url) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("api_url", url).commit();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each pass idles, checks, then sleeps 20 ms, so the condition is tested about every 20 ms
        // until 10000 ms have passed.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // One final check after the deadline; if it is still false, the assertion fails with
        // "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits for both routes of the last request to be drawn. */
    void settle() throws InterruptedException {
        waitFor(() -> activity.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        // The 200 ms sleep and extra idle let work posted after the progress bar hides reach the
        // looper before the caller goes on.
        Thread.sleep(200);
        idle();
    }

    /** Centres the map on a point and presses the add button, then waits for its note and route. */
    void addPoint(double lat, double lng) throws InterruptedException {
        activity.map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lng)));
        // The new point's slot is the size before the click. For example, with two points already
        // present, index is 2, and the wait needs a third note that is not empty.
        int index = activity.latitudes.size();
        click(R.id.btnAdd);
        waitFor(() -> activity.waypointNotes.size() > index && !activity.waypointNotes.get(index).isEmpty());
        settle();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }
}
