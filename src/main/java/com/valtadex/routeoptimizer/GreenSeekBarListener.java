/*
 * Tracks the green seek bar on the setup screen. Each progress change writes the value into the
 * activity's shared green field and recolours the txtColor preview from all four colour fields;
 * releasing the bar saves green as a preference.
 */
package com.valtadex.routeoptimizer;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.widget.SeekBar;
import android.widget.TextView;

class GreenSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final SetupActivity activity;

	GreenSeekBarListener(SetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		activity.green = progress;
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
		// The value is stored as text under the key "green" and is written only when the drag
		// ends, not on every step.
		editor.putString("green", String.valueOf(activity.green));
		editor.commit();
	}
}
