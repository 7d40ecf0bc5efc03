/*
 * On a long press of a stop row, asks for confirmation showing the stop's name, with buttons wired
 * to delete the stop or cancel.
 */
package com.valtadex.routeoptimizer;

import android.app.AlertDialog;
import android.view.View;

// Delete stop from list.
class StopLongClickListener implements View.OnLongClickListener {
	final GmapActivity activity;

	StopLongClickListener(GmapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		int id = Integer.parseInt(v.getTag().toString());
		// id indexes the row views. id2, read from the name view's tag, is the mId that the delete
		// handler removes.
		int id2 = Integer.parseInt(activity.nameViews[id].getTag().toString());
		AlertDialog.Builder ad = new AlertDialog.Builder(activity);
		ad.setTitle(activity.getResources().getString(R.string.confirm));
		ad.setMessage(activity.nameViews[id].getText().toString() + "\n"
				+ activity.getResources().getString(R.string.deleteconfirm));
		ad.setPositiveButton(activity.getResources().getString(R.string.execute),
				new DeleteStopConfirmListener(this, id2));
		ad.setNegativeButton(activity.getResources().getString(R.string.cancel),
				new DeleteCancelListener(this));
		ad.show();
		// Returning true consumes the long press, so no click follows it.
		return true;
	}
}
