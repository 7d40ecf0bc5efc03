/*
 * Runs when the user confirms a stop deletion. It removes the row whose mId equals stopId from the
 * main table of the app's ro.db.
 */
package com.valtadex.routeoptimizer;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

class DeleteStopConfirmListener implements DialogInterface.OnClickListener {
	final StopLongClickListener parent;
	private final int stopId;

	DeleteStopConfirmListener(StopLongClickListener parent, int stopId) {
		this.parent = parent;
		this.stopId = stopId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase("data/data/"
				+ this.parent.activity.getPackageName() + "/ro.db", null);
		db.execSQL("DELETE FROM main WHERE mId = " + String.valueOf(stopId)
				+ ";");
		db.close();
		// The reload happens after the database is closed, so the stop list is rebuilt from the
		// updated table.
		this.parent.activity.loadStops();
	}
}
