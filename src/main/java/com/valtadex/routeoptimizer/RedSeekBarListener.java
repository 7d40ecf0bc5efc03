/*
 * Tracks the red seek bar on the setup screen. Each progress change writes the value into the
 * activity's shared red field and recolours the txtColor preview from all four colour fields;
 * releasing the bar saves red as a text preference under "red".
 */
package com.valtadex.routeoptimizer;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.widget.SeekBar;
import android.widget.TextView;

class RedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final SetupActivity activity;

	RedSeekBarListener(SetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Only red is updated here; the other three channels come from the activity's fields as
		// the other seek bars last left them.
		activity.red = progress;
		TextView txtColor2 = (TextView) activity.findViewById(R.id.txtColor);
		txtColor2.setTextColor(Color.argb(activity.transparency, activity.red,
				activity.green, activity.blue));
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

		// Add and save preferences.
		editor.putString("red", String.valueOf(activity.red));
		editor.commit();
	}
}
