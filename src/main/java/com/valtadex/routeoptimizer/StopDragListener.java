/*
 * Lets the user drag a stop row within the list to a new slot. Touch down records the start
 * positions of the row and the finger in shared fields on GmapActivity. Each move slides the row
 * with the finger and re-lays the other rows so the gap shows where it would land. Release snaps
 * the row to the nearest slot, moves its entry in all six parallel stop lists, rebuilds the rows
 * and writes the new order to ro.db. Every row is assumed to share the dragged row's height.
 */
package com.valtadex.routeoptimizer;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

// Lets stops to be dragged up and down.
class StopDragListener implements View.OnTouchListener {

	final GmapActivity activity;

	StopDragListener(GmapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// count is the number of stops; the slot counts below are clamped so the row ends no
		// higher than index 0 and no lower than count - 1.
		int count = activity.stopNames.size();
		LinearLayout lnrList = (LinearLayout) activity.findViewById(R.id.lnrList);
		// The touched view's tag is the row index into rowLayouts, nameViews and the stop lists.
		int rowId = Integer.parseInt(v.getTag().toString());
		Integer.parseInt(activity.nameViews[rowId].getTag().toString());
		// bringToFront moves the row to the end of its parent's child order, so it draws over the
		// rows it passes.
		activity.rowLayouts[rowId].bringToFront();
		// Keep parent views from intercepting the drag.
		activity.rowLayouts[rowId].requestDisallowInterceptTouchEvent(true);

		// Raw screen coordinates stay comparable while the row itself moves under the finger.
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// dragTop follows the finger, while rowStartLeft, rowStartTop and startTouchY anchor
			// every slot calculation until release.
			activity.dragLeft = activity.rowLayouts[rowId].getLeft();
			activity.dragTop = activity.rowLayouts[rowId].getTop();
			activity.lastTouchX = x;
			activity.lastTouchY = y;
			activity.startTouchX = x;
			activity.startTouchY = y;
			activity.rowStartLeft = activity.rowLayouts[rowId].getLeft();
			activity.rowStartTop = activity.rowLayouts[rowId].getTop();
			// Change row color when dragged.
			activity.rowLayouts[rowId].setBackgroundColor(Color.argb(127, 255,
					255, 255));
			// Text color of stop name.
			activity.nameViews[rowId].setTextColor(Color.argb(127, 0, 0, 0));
			break;
		case MotionEvent.ACTION_MOVE:
			// relY is the movement since the last event; subtracting it from dragTop moves the row
			// with the finger.
			int relX = activity.lastTouchX - x;
			int relY = activity.lastTouchY - y;
			// Only vertical motion is applied; the row keeps its starting left edge.
			activity.dragTop -= relY;
			activity.rowLayouts[rowId].layout(activity.dragLeft,
					activity.dragTop,
					activity.dragLeft
							+ activity.rowLayouts[rowId].getWidth(),
					activity.dragTop
							+ activity.rowLayouts[rowId].getHeight());
			// How many rows are passed?
			double rate = (double) (activity.lastTouchY - activity.startTouchY)
					/ (double) activity.rowLayouts[rowId].getHeight();
			int moveCount;
			// Rounding is half away from zero. With rows 100 px high, a 160 px drag gives 1.6 and
			// a moveCount of 2, -160 px gives -2, and 40 px gives 0.
			if (rate >= 0.0) {
				moveCount = (int) (rate + 0.5);
			} else {
				moveCount = (int) (rate - 0.5);
			}
			// For row 1 of 5 stops, moveCount is clamped to the range -1 to 3.
			if (moveCount >= count - rowId - 1) {
				moveCount = count - rowId - 1;
			} else if (moveCount <= -rowId) {
				moveCount = -rowId;
			}
			// Moving down, rows rowId+1 to rowId+moveCount each shift up one slot into the space
			// the dragged row left.
			if (moveCount >= 0) {
				// Move down
				for (int i = 1; i <= moveCount; i++) {
					activity.rowLayouts[rowId + i].layout(
							activity.rowStartLeft, activity.rowStartTop
									+ (i - 1)
									* activity.rowLayouts[rowId].getHeight(),
							activity.rowStartLeft
									+ activity.rowLayouts[rowId].getWidth(),
							activity.rowStartTop
									+ activity.rowLayouts[rowId].getHeight() * i);
				}
				// The rows after the gap go back to their own slots, which undoes earlier shifts
				// when the finger moves back up.
				for (int i = moveCount + 1; i <= count - rowId - 1; i++) {
					Log.i("t+h", String.valueOf(rowId + i));
					activity.rowLayouts[rowId + i].layout(
							activity.rowStartLeft, activity.rowStartTop
									+ activity.rowLayouts[rowId].getHeight()
									* i,
							activity.rowStartLeft
									+ activity.rowLayouts[rowId].getWidth(),
							activity.rowStartTop
									+ activity.rowLayouts[rowId].getHeight()
									* (i + 1));
				}
			}
			// A moveCount of 0 runs both branches, putting every other row back in its own slot.
			// Moving up, rows rowId-1 down to rowId+moveCount shift down one slot, and earlier
			// rows are reset.
			if (moveCount <= 0) {
				// Move up
				for (int i = -1; i >= moveCount; i--) {
					activity.rowLayouts[rowId + i].layout(
							activity.rowStartLeft,
							activity.rowStartTop
									+ (i + 1)
									* activity.rowLayouts[rowId].getHeight(),
							activity.rowStartLeft
									+ activity.rowLayouts[rowId].getWidth(),
							activity.rowStartTop
									+ activity.rowLayouts[rowId].getHeight()
									* (i + 2));
				}
				for (int i = moveCount - 1; i >= -rowId; i--) {
					activity.rowLayouts[rowId + i].layout(
							activity.rowStartLeft, activity.rowStartTop
									+ activity.rowLayouts[rowId].getHeight()
									* i,
							activity.rowStartLeft
									+ activity.rowLayouts[rowId].getWidth(),
							activity.rowStartTop
									+ activity.rowLayouts[rowId].getHeight()
									* (i + 1));
				}
			}
			// Saving the latest position makes the next move event's relY a per-event delta.
			activity.lastTouchX = x;
			activity.lastTouchY = y;
			break;
		case MotionEvent.ACTION_UP:
			// stopDropped is set on every release, including one where the row ends in its own
			// slot.
			activity.stopDropped = 1;
			double pitch2 = (double) (activity.lastTouchY - activity.startTouchY)
					/ (double) activity.rowLayouts[rowId].getHeight();
			int moveCount2;
			// The same rounding and clamping as in the move case picks the final slot, so the drop
			// lands where the gap was last shown.
			if (pitch2 >= 0.0) {
				moveCount2 = (int) (pitch2 + 0.5);
			} else {
				moveCount2 = (int) (pitch2 - 0.5);
			}
			if (moveCount2 >= count - rowId - 1) {
				moveCount2 = count - rowId - 1;
			} else if (moveCount2 <= -rowId) {
				moveCount2 = -rowId;
			}
			// The dragged row snaps to slot rowId + moveCount2 in the starting column.
			activity.rowLayouts[rowId].layout(activity.rowStartLeft,
					activity.rowStartTop
							+ activity.rowLayouts[rowId].getHeight()
							* moveCount2,
					activity.rowStartLeft
							+ activity.rowLayouts[rowId].getWidth(),
					activity.rowStartTop
							+ activity.rowLayouts[rowId].getHeight()
							* (moveCount2 + 1));
			// Return row to initial color.
			// White
			activity.rowLayouts[rowId].setBackgroundColor(Color.argb(255, 255,
					255, 255));
			// Return stop name to initial text color.
			// black
			activity.nameViews[rowId].setTextColor(Color.argb(255, 0, 0, 0));
			// Move the dragged entry in each list.
			if (moveCount2 > 0) {
				// All six lists are reordered alike, so they must stay in one order. Moving down
				// inserts a copy after the target and then removes index rowId, which shifts the
				// copy into place: with 5 stops, dragging row 1 down 2 inserts at 4, removes 1,
				// and leaves it at 3.
				activity.stopIds.add(rowId + moveCount2 + 1,
						activity.stopIds.get(rowId));
				activity.stopIds.remove(rowId);
				activity.stopNames.add(rowId + moveCount2 + 1,
						activity.stopNames.get(rowId));
				activity.stopNames.remove(rowId);
				activity.stopOrders.add(rowId + moveCount2 + 1,
						activity.stopOrders.get(rowId));
				activity.stopOrders.remove(rowId);
				activity.stopLatitudes.add(rowId + moveCount2 + 1,
						activity.stopLatitudes.get(rowId));
				activity.stopLatitudes.remove(rowId);
				activity.stopLongitudes.add(rowId + moveCount2 + 1,
						activity.stopLongitudes.get(rowId));
				activity.stopLongitudes.remove(rowId);
				activity.checkStates.add(rowId + moveCount2 + 1,
						activity.checkStates.get(rowId));
				activity.checkStates.remove(rowId);
				// Rows are rebuilt from the reordered lists so each row's position matches its
				// list index.
				lnrList.removeAllViews();
				for (int i = 0; i < activity.stopNames.size(); i++) {
					activity.addRow(i);
				}
			} else if (moveCount2 < 0) {
				// Moving up inserts the copy at the target first, which pushes the original to
				// rowId + 1, so that index is removed. Dragging row 3 up 2 inserts at 1 and
				// removes 4.
				activity.stopIds.add(rowId + moveCount2,
						activity.stopIds.get(rowId));
				activity.stopIds.remove(rowId + 1);
				activity.stopNames.add(rowId + moveCount2,
						activity.stopNames.get(rowId));
				activity.stopNames.remove(rowId + 1);
				activity.stopOrders.add(rowId + moveCount2,
						activity.stopOrders.get(rowId));
				activity.stopOrders.remove(rowId + 1);
				activity.stopLatitudes.add(rowId + moveCount2,
						activity.stopLatitudes.get(rowId));
				activity.stopLatitudes.remove(rowId + 1);
				activity.stopLongitudes.add(rowId + moveCount2,
						activity.stopLongitudes.get(rowId));
				activity.stopLongitudes.remove(rowId + 1);
				activity.checkStates.add(rowId + moveCount2,
						activity.checkStates.get(rowId));
				activity.checkStates.remove(rowId + 1);
				lnrList.removeAllViews();
				for (int i = 0; i < activity.stopNames.size(); i++) {
					activity.addRow(i);
				}
			}
			// Every stop's mOrder is rewritten to its list index in one transaction, even when the
			// row did not move.
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase("data/data/"
					+ activity.getPackageName() + "/ro.db", null);

			db.beginTransaction();
			for (int i = 0; i < activity.stopNames.size(); i++) {
				db.execSQL("UPDATE main SET mOrder = " + String.valueOf(i)
						+ " WHERE mId = " + activity.stopIds.get(i) + ";");
			}
			db.setTransactionSuccessful();
			db.endTransaction();
			db.close();
			break;
		}
		// Returning true consumes each event, so the row keeps receiving the gesture's move and up
		// events.
		return true;
	}
}
