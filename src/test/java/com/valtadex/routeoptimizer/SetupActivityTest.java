/*
 * Drives the settings screen with synthetic touches on its seek bars, then checks the preview
 * colour, the labels and the stored preferences. It reopens the screen to confirm that those
 * values are restored, and separately checks the banner footer. open builds and idles the
 * activity, slide turns a fraction of a bar's width into a touch position, and text reads a label.
 */
package com.valtadex.routeoptimizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {

    static SetupActivity open() {
        // setup() takes the activity through create, start and resume; the idle then runs
        // main-looper tasks it posted, before anything is asserted.
        SetupActivity activity = Robolectric.buildActivity(SetupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Presses the bar at a fraction of its width and lets it go there. */
    static void slide(SetupActivity activity, int id, float fraction) {
        SeekBar bar = (SeekBar) activity.findViewById(id);
        // Maps the fraction onto the track between the paddings. For example, width 200 with 10 px
        // paddings gives x = 10 for 0 and x = 190 for 1.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        // A down and an up at the same x, 10 ms apart with no move, make the bar jump to that
        // point.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    static String text(SetupActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void barsChangeThePreviewAndLabelsAndAreSavedAndShownAgain() {
        SetupActivity activity = open();
        // The default preview, before any slide, is blue at alpha 212.
        assertEquals(Color.argb(212, 0, 0, 255), ((TextView) activity.findViewById(R.id.txtColor)).getCurrentTextColor());
        slide(activity, R.id.seekRed, 1f);
        slide(activity, R.id.seekBlue, 0f);
        slide(activity, R.id.seekCamera, 1f);
        // With the rate bar at 0, both the label and the stored value read 0.5 formatted with
        // %.1f, and the reopened bar shows progress 0, so progress 0 stands for rate 0.5.
        slide(activity, R.id.seekRate, 0f);
        assertEquals(Color.argb(212, 255, 0, 0), ((TextView) activity.findViewById(R.id.txtColor)).getCurrentTextColor());
        assertEquals(activity.getString(R.string.leftdown), text(activity, R.id.txtCamera));
        assertEquals(String.format("%.1f", 0.5), text(activity, R.id.txtRate));
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("255", pref.getString("red", null));
        assertEquals("0", pref.getString("blue", null));
        // With the camera bar at its far end, the value stored is "3" and the label shows the
        // leftdown string.
        assertEquals("3", pref.getString("camera", null));
        assertEquals(String.format("%.1f", 0.5), pref.getString("rate", null));

        activity.finish();
        // A fresh instance must get its values from the preferences; they are checked on its
        // fields, its bars and its labels.
        SetupActivity reopened = open();
        assertEquals(255, reopened.red);
        assertEquals(3, reopened.camera);
        assertEquals(255, ((SeekBar) reopened.findViewById(R.id.seekRed)).getProgress());
        assertEquals(0, ((SeekBar) reopened.findViewById(R.id.seekRate)).getProgress());
        assertEquals(Color.argb(212, 255, 0, 0), ((TextView) reopened.findViewById(R.id.txtColor)).getCurrentTextColor());
        assertEquals(reopened.getString(R.string.leftdown), text(reopened, R.id.txtCamera));
        assertEquals(String.format("%.1f", 0.5), text(reopened, R.id.txtRate));
    }

    @Test
    public void bannerChainEndsOnTheLastLink() {
        SetupActivity activity = open();
        RelativeLayout footer = (RelativeLayout) activity.findViewById(R.id.adfooter);
        // The footer holds exactly one child, of the banner layout type, and the three other
        // banner view fields stay null.
        assertEquals(1, footer.getChildCount());
        assertTrue(footer.getChildAt(0) instanceof AdfurikunLayout);
        assertEquals(null, activity.adMobView);
        assertEquals(null, activity.nordelinView);
        assertEquals(null, activity.nendView);
    }
}
