/*
 * Robolectric tests for AdActivity, a full-screen video ad opened by an Intent that carries
 * URL-encoded ad fields and identifying extras. A local HttpServer on a free port records the path
 * of every request and answers 404, so the tests can check exactly which beacons and icon fetches
 * the activity sends, and in what order. Each test opens the activity through open(), then fires
 * the video view's shadow listeners, taps views or sends keys, and idles the main looper so that
 * posted work runs before its assertions.
 */
package com.nordelin.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
    HttpServer server;
    String base;
    /**
     * A CopyOnWriteArrayList because the server thread appends while the test thread reads and
     * clears the list.
     */
    final List<String> beacons = new CopyOnWriteArrayList<>();

    @Before
    public void startBeaconServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            beacons.add(exchange.getRequestURI().toString());
            // A 404 with length -1 sends no body; the tests only need the request to be recorded.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        // base ends in a slash, so field values such as base + "icon.png" become full URLs.
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopBeaconServer() {
        server.stop(0);
    }

    AdActivity open() throws Exception {
        HashMap<String, String> ad = new HashMap<>();
        // Every value is URL-encoded before it goes into the map, so "Shop & Co" is stored as
        // "Shop+%26+Co", while the first test expects the decoded text on screen.
        String[][] fields = {{"title", "Summer Sale"}, {"buttonText", "Open the shop"}, {"clientname", "Shop & Co"},
                {"description", "Half price on everything"}, {"endUrl", base}, {"iconUrl", base + "icon.png"},
                {"fullMovieUrl", base + "movie.mp4"}, {"startPath", "start"}, {"endPath", "end"}, {"clickPath", "click"},
                {"transactionId", "tx1"}, {"campaignId", "cp2"}, {"fullId", "f3"}};
        for (String[] field : fields) {
            ad.put(field[0], URLEncoder.encode(field[1], "UTF-8"));
        }
        // The carrier extra comes back form-encoded in the cr parameter, with its space as a plus
        // sign, which is what query() expects.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdActivity.class)
                .putExtra("appId", "app9").putExtra("udid", "dev8").putExtra("carrier", "KDDI au")
                .putExtra("bannerBeaconEndUrl", base + "leave").putExtra("arrayList", ad);
        // setup() runs create, start and resume; idling the main looper then runs the work those
        // steps posted.
        AdActivity activity = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    void waitForBeacons(int count) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, idling the looper on each pass so
        // main-thread callbacks can run.
        for (int i = 0; i < 500 && beacons.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Requires exactly count requests, so an extra beacon fails the test just as a missing one
        // does.
        assertEquals(count, beacons.size());
    }

    /**
     * Depth-first walk that collects the text of every TextView, Buttons included because Button
     * extends TextView.
     */
    static List<String> texts(View view, List<String> found) {
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    static void tap(View view) {
        // Dispatches a single ACTION_UP at (1, 1) with no ACTION_DOWN before it; these taps rely
        // on the touch handling acting on that event alone.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    String query(String path, String end) {
        // Expected beacon path built from the fields and extras: t is the transaction id, s the
        // app id, ty the udid, c the campaign id, a the full id, dv the running Android release
        // and cr the carrier; end appends the parameters each beacon adds.
        return "/" + path + "?t=tx1&s=app9&ty=dev8&c=cp2&a=f3&dt=Android&dv=" + Build.VERSION.RELEASE + "&cr=KDDI+au" + end;
    }

    @Test
    public void showsTheAdAndSendsStartAndEndBeacons() throws Exception {
        AdActivity activity = open();
        List<String> shown = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.containsAll(List.of("Summer Sale", "Shop & Co", "Half price on everything", "Open the shop")));
        assertEquals(base + "movie.mp4", shadowOf(activity.videoView).getVideoURIString());

        shadowOf(activity.videoView).getOnPreparedListener().onPrepared(null);
        // Advancing the looper one second lets delayed work after onPrepared run; the icon fetch
        // and the start beacon are then the two requests expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForBeacons(2);
        assertTrue(beacons.contains("/icon.png"));
        assertTrue(beacons.contains(query("start", "")));

        shadowOf(activity.videoView).getOnCompletionListener().onCompletion(null);
        waitForBeacons(3);
        // cf=1 here, against cf=0 in the back-or-home test, is what separates a play that reached
        // the end from one that was left early.
        assertTrue(beacons.contains(query("end", "&cf=1&pt=0.0")));
        assertTrue(activity.didMovieEnd);
        assertEquals(View.VISIBLE, activity.loadButtonView.getVisibility());
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // query() begins with a slash and base ends with one, so substring(1) drops the duplicate
        // before the two are joined.
        assertEquals(base + query("click", "&rd=true").substring(1), shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOrHomeWithinASecondOfPlaySendsOnlyTheAbortBeacon() throws Exception {
        // Runs the same scenario once for the back key and once for onUserLeaveHint, clearing the
        // recorded beacons first because each pass opens a new activity against the same server.
        for (boolean home : new boolean[] {false, true}) {
            beacons.clear();
            AdActivity activity = open();
            shadowOf(activity.videoView).getOnPreparedListener().onPrepared(null);
            if (home) {
                activity.onUserLeaveHint();
            } else {
                activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Beacons go out one at a time, so this one comes after any that the leaving sent.
            new BeaconHttpTask(activity).execute(base + "marker");
            waitForBeacons(3);
            // An exact list match shows that leaving sent only the end beacon with cf=0 and no
            // start beacon, because the marker request came last.
            assertEquals(List.of("/icon.png", query("end", "&cf=0&pt=0.0"), "/marker"), beacons);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void buttonOpensTheClickUrl() throws Exception {
        AdActivity activity = open();
        List<Button> buttons = new ArrayList<>();
        collectButtons(activity.getWindow().getDecorView(), buttons);
        // Only the button labelled with the buttonText field is collected, so index 0 is that
        // call-to-action.
        tap(buttons.get(0));
        Intent click = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, click.getAction());
        assertEquals(base + query("click", "&rd=true").substring(1), click.getDataString());
        assertTrue(activity.isFinishing());
    }

    /**
     * Same walk as texts(), but it keeps only Buttons whose label matches the buttonText field.
     */
    static void collectButtons(View view, List<Button> buttons) {
        if (view instanceof Button && ((Button) view).getText().toString().equals("Open the shop")) {
            buttons.add((Button) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectButtons(((ViewGroup) view).getChildAt(i), buttons);
        }
    }

    @Test
    public void videoTapGoesFullScreenAndBackLeavesIt() throws Exception {
        AdActivity activity = open();
        tap(activity.videoView);
        assertTrue(activity.isFull);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Back while in full screen returns false, returns to portrait and leaves the activity
        // running, so here it only exits full screen.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFull);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void playbackErrorShowsOnlyTheErrorDialog() throws Exception {
        AdActivity activity = open();
        // Returning false would make the player report the video as completed as well.
        assertTrue(shadowOf(activity.videoView).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
        assertEquals(View.VISIBLE, activity.loadButtonView.getVisibility());
        // A playback error shows the same dialog title that the offline test expects.
        assertEquals("インターネットに接続されていません", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void withoutNetworkItShowsTheOfflineDialog() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow ConnectivityManager reports no connection, and
        // in that case the activity never sets a video URI.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AdActivity activity = open();
        assertEquals(null, shadowOf(activity.videoView).getVideoURIString());
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("インターネットに接続されていません", shadowOf(offline).getTitle());
        // Confirming the offline dialog finishes the activity.
        offline.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
