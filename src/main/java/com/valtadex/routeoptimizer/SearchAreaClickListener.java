/*
 * Passes the text of the area field to the activity's address search. Nothing is searched when the
 * field is empty.
 */
package com.valtadex.routeoptimizer;

import android.view.View;
import android.widget.EditText;

// Jump to an area.
class SearchAreaClickListener implements View.OnClickListener {
	final GmapActivity activity;

	SearchAreaClickListener(GmapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		EditText edtArea = (EditText) activity.findViewById(R.id.edtArea);
		if (!edtArea.getText().toString().equals("")) {
			activity.searchAddress(edtArea.getText().toString());
		}
	}
}
