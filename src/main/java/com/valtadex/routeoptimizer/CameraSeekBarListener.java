/*
 * Maps the camera seek bar's position to one of four corner labels shown in txtCamera and keeps
 * the position in the activity's camera field. When the user lets go of the bar, that field is
 * saved as a string preference under "camera".
 */
package com.valtadex.routeoptimizer;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.SeekBar;
import android.widget.TextView;

class CameraSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final SetupActivity activity;

	CameraSeekBarListener(SetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		activity.camera = progress;
		TextView txtCamera2 = (TextView) activity.findViewById(R.id.txtCamera);
		// Positions 0 to 3 pick right-up, right-down, left-up and left-down. Any other progress
		// leaves the old label in place, while camera still takes the new value.
		if (progress == 0) {
			txtCamera2.setText(R.string.rightup);
		} else if (progress == 1) {
			txtCamera2.setText(R.string.rightdown);
		} else if (progress == 2) {
			txtCamera2.setText(R.string.leftup);
		} else if (progress == 3) {
			txtCamera2.setText(R.string.leftdown);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(activity);
		SharedPreferences.Editor editor;
		editor = pref.edit();
		editor.putString("camera", String.valueOf(activity.camera));
		editor.commit();
	}
}
