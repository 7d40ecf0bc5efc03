/*
 * Exercises the saved-stops panel of the map screen on top of MapScreenBase's fixture. Stops are
 * either named through the marker dialog or inserted straight into the app database file, and then
 * the panel is opened with btnSlider2. Rows are driven by clicks, long clicks and synthetic drags.
 * Each test checks the activity's parallel lists (stopNames, stopIds, stopLatitudes, checkStates)
 * and row arrays; reopenPanel closes and opens the panel to show that a change is still there. The
 * last two tests put ticked stops into the route and wait for it to be drawn.
 */
package com.valtadex.routeoptimizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StopsPanelTest extends MapScreenBase {

    void saveStop(String name, double lat, double lng) {
        // This is the path the fixture deletes. Each row gets mOrder 60000, and the tests expect
        // rows with equal order to be listed in insertion order.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase("data/data/com.valtadex.routeoptimizer/ro.db", null);
        db.execSQL("INSERT INTO main (mName, mLatitude, mLongitude, mOrder) VALUES (?, ?, ?, 60000)",
                new Object[] {name, lat, lng});
        db.close();
    }

    void reopenPanel() {
        click(R.id.btnClose2);
        assertEquals(View.GONE, activity.findViewById(R.id.lnrButton2).getVisibility());
        click(R.id.btnSlider2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lnrButton2).getVisibility());
    }

    /**
     * x stays at 10 and both times are 0; only y, in the handle's own coordinates, changes.
     */
    void touch(View view, int action, int y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }

    @Test
    public void registeredPointShowsInThePanel() throws Exception {
        addPoint(35.0116, 135.7681);
        // Clicks the first marker through the map's stored listener; the neutral button of the
        // resulting dialog opens the name dialog.
        activity.map.markerClickListener.onMarkerClick(activity.map.markers.get(0));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(nameDialog).getView()).setText("Cafe's\tcorner");
        nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        click(R.id.btnSlider2);
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.lnrList)).getChildCount());
        assertEquals("Cafe's corner", activity.nameViews[0].getText().toString());
        assertEquals(35.0116, activity.stopLatitudes.get(0), 1e-9);
        // A name view's tag holds the id of its stop.
        assertEquals(activity.stopIds.get(0), activity.nameViews[0].getTag());
    }

    @Test
    public void roleButtonCyclesThroughTheFourRoles() {
        saveStop("A", 35.0, 135.0);
        click(R.id.btnSlider2);
        View role = activity.rowLayouts[0].findViewById(R.id.btnRole);
        // Each press advances checkStates by one, modulo 4. The values 0→1, 1→2, 2→3 and 3→0 show
        // the start, goal, transit and nocheck images in turn.
        int[] images = {R.drawable.start, R.drawable.goal, R.drawable.transit, R.drawable.nocheck};
        for (int i = 0; i < 4; i++) {
            role.performClick();
            assertEquals(images[i], shadowOf(role.getBackground()).getCreatedFromResId());
            assertEquals((i + 1) % 4, (int) activity.checkStates.get(0));
        }
    }

    @Test
    public void draggedRowsKeepTheirNewOrder() {
        saveStop("A", 35.0, 135.0);
        saveStop("B", 35.1, 135.1);
        saveStop("C", 35.2, 135.2);
        click(R.id.btnSlider2);
        int height = activity.rowLayouts[0].getHeight();
        assertTrue(height > 0);
        View handle = activity.rowLayouts[0].findViewById(R.id.btnDrag);
        touch(handle, MotionEvent.ACTION_DOWN, 100);
        // Moving row A's handle down two row heights places A after C, so A,B,C becomes B,C,A.
        touch(handle, MotionEvent.ACTION_MOVE, 100 + 2 * height);
        touch(handle, MotionEvent.ACTION_UP, 100 + 2 * height);
        assertEquals(Arrays.asList("B", "C", "A"), activity.stopNames);
        reopenPanel();
        assertEquals(Arrays.asList("B", "C", "A"), activity.stopNames);
        assertEquals("A", activity.nameViews[2].getText().toString());

        handle = activity.rowLayouts[2].findViewById(R.id.btnDrag);
        touch(handle, MotionEvent.ACTION_DOWN, 300);
        // Moving A, now in the third row, up one row height turns B,C,A into B,A,C; the order is
        // checked only after reopening.
        touch(handle, MotionEvent.ACTION_MOVE, 300 - height);
        touch(handle, MotionEvent.ACTION_UP, 300 - height);
        reopenPanel();
        assertEquals(Arrays.asList("B", "A", "C"), activity.stopNames);
    }

    @Test
    public void longPressDeletesTheStop() {
        saveStop("A", 35.0, 135.0);
        saveStop("B", 35.1, 135.1);
        click(R.id.btnSlider2);
        activity.rowLayouts[0].performLongClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation message starts with the stop's name followed by a newline.
        assertTrue(shadowOf(confirm).getMessage().toString().startsWith("A\n"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList("B"), activity.stopNames);
        reopenPanel();
        assertEquals(Arrays.asList("B"), activity.stopNames);
    }

    @Test
    public void addPutsTickedStopsIntoTheRoute() throws Exception {
        saveStop("Osaka", 34.6937, 135.5023);
        saveStop("Kobe", 34.6901, 135.1955);
        saveStop("Kyoto", 35.0116, 135.7681);
        saveStop("Nagoya", 35.1815, 136.9066);
        click(R.id.btnSlider2);
        // Kyoto start, Kobe goal, Osaka transit; Nagoya stays unticked.
        int[][] taps = {{2, 1}, {1, 2}, {0, 3}};
        for (int[] tap : taps) {
            for (int i = 0; i < tap[1]; i++) {
                activity.rowLayouts[tap[0]].findViewById(R.id.btnRole).performClick();
            }
        }
        click(R.id.btnAddStops);
        // Added points follow the order start, goal, transit, not the order of the rows.
        assertEquals(Arrays.asList(35.0116, 34.6901, 34.6937), activity.latitudes);
        assertEquals(Arrays.asList("Kyoto", "Kobe", "Osaka"), activity.waypointNotes);
        // A three-point polyline means the route through all three added stops has been drawn.
        waitFor(() -> activity.map.polylines.stream().anyMatch(line -> line.points.size() == 3));
        settle();
        assertTrue(activity.map.markers.stream().anyMatch(m -> m.getPosition().latitude == 34.6937));
    }

    @Test
    public void stopsAddedToAnEmptyRouteAreDrawnInBothModes() throws Exception {
        saveStop("Osaka", 34.6937, 135.5023);
        saveStop("Kobe", 34.6901, 135.1955);
        saveStop("Kyoto", 35.0116, 135.7681);
        click(R.id.btnSlider2);
        // Osaka start, Kobe goal, Kyoto transit: the first route drawn holds Osaka alone.
        for (int row = 0; row < 3; row++) {
            // Row r gets r + 1 presses: Osaka once for start, Kobe twice for goal, Kyoto three
            // times for transit.
            for (int i = 0; i <= row; i++) {
                activity.rowLayouts[row].findViewById(R.id.btnRole).performClick();
            }
        }
        click(R.id.btnAddStops);
        waitFor(() -> activity.map.polylines.stream().anyMatch(line -> line.points.size() == 3));
        settle();
        // In the other mode, after a two-point route whose visit order is empty.
        click(R.id.btnMode);
        click(R.id.btnClear);
        addPoint(35.0, 135.0);
        addPoint(35.1, 135.1);
        click(R.id.btnClear);
        click(R.id.btnAddStops);
        waitFor(() -> activity.map.markers.stream().anyMatch(m -> m.getPosition().latitude == 35.0116));
        settle();
    }
}
