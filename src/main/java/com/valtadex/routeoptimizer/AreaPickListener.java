/*
 * Dialog click handler that copies the tapped recent area name into the edtArea field. The
 * dialog's which index picks from recentNames, so the dialog items must follow that array's order.
 */
package com.valtadex.routeoptimizer;

import android.content.DialogInterface;
import android.widget.EditText;

class AreaPickListener implements DialogInterface.OnClickListener {
	final GmapActivity owner;
	private final CharSequence[] recentNames;
	AreaPickListener(GmapActivity owner, CharSequence[] recentNames) {
		this.owner = owner;
		this.recentNames = recentNames;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		EditText mEdtArea = (EditText)owner.findViewById(R.id.edtArea);
		mEdtArea.setText(recentNames[which]);		
	}

}
