/*
 * Negative-button handler for the stop-delete dialog. It does nothing, so cancelling leaves both
 * the stop and the list unchanged.
 */
package com.valtadex.routeoptimizer;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
	final StopLongClickListener parent;

	DeleteCancelListener(StopLongClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
