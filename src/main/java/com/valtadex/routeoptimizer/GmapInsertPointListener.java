/*
 * Saves a marker as a named point. It opens or creates ro.db under the app's package directory and
 * inserts one row into Main. The row holds the typed name, the marker's latitude and longitude,
 * and a fixed mOrder of '60000'. It then closes the database.
 */
package com.valtadex.routeoptimizer;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import com.google.android.gms.maps.model.Marker;

class GmapInsertPointListener implements DialogInterface.OnClickListener
{
	final GmapRegisterPointListener	registerListener;
	private final EditText	nameBox;
	private final Marker	marker;

	GmapInsertPointListener(final GmapRegisterPointListener gmapRegisterPointListener, final EditText edittext, final Marker markerParam)
	{
		registerListener = gmapRegisterPointListener;
		nameBox = edittext;
		marker = markerParam;
	}
	
	@Override public void onClick(final DialogInterface dialog, final int which)
	{
		final SQLiteDatabase ro = SQLiteDatabase.openOrCreateDatabase("data/data/" + registerListener.markerListener.activity.getPackageName() + "/ro.db", null);

		// Single quotes in the name are doubled so they survive inside the SQL literal, and tabs
		// become spaces; for example, Cafe's becomes 'Cafe''s' in the statement and is stored as
		// Cafe's.
		ro.execSQL("INSERT INTO Main (mName,mLatitude,mLongitude,mOrder) VALUES ('"
				+ nameBox.getText().toString().replace("'", "''").replace("\t", " ") + "','"
				+ String.valueOf(marker.getPosition().latitude) + "','" + String.valueOf(marker.getPosition().longitude) + "','60000');");

		ro.close();
	}
}
