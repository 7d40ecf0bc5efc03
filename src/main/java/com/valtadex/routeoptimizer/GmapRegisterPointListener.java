/*
 * Runs when the register button in the marker dialog is pressed and opens a second dialog with a
 * fresh EditText for the point name. OK hands that same EditText and the marker to
 * GmapInsertPointListener, which reads the text only then. Cancel goes to GmapCancelListener,
 * which does nothing.
 */
package com.valtadex.routeoptimizer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.google.android.gms.maps.model.Marker;

class GmapRegisterPointListener implements DialogInterface.OnClickListener
{
	final MarkerClickListener markerListener;
	private final Marker marker;

	GmapRegisterPointListener(final MarkerClickListener markerClickListener, final Marker markerParam)
	{
		markerListener = markerClickListener;
		marker = markerParam;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		final EditText nameBox = new EditText(markerListener.activity);

		new AlertDialog.Builder(markerListener.activity).setTitle(R.string.pointname).setView(nameBox)
				.setPositiveButton("OK", new GmapInsertPointListener(this, nameBox, marker))
				.setNegativeButton(R.string.cancel, new GmapCancelListener(this)).show();

	}
}
