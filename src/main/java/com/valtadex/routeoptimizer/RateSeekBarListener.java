/*
 * Shows a rate derived from the seek bar position and saves it. Only the label changes while the
 * bar is dragged.
 */
package com.valtadex.routeoptimizer;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.SeekBar;
import android.widget.TextView;

class RateSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final SetupActivity activity;

	RateSeekBarListener(SetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		TextView txtRate = (TextView) activity.findViewById(R.id.txtRate);
		// Progress maps to 1.0 plus 0.1 for each step away from 5, shown to one decimal: progress
		// 5 gives 1.0, 0 gives 0.5, and 8 gives 1.3.
		txtRate.setText(String.format("%.1f", ((double) progress - 5) * 0.1 + 1.0));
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
		// The rate is recomputed from the bar's final position, not read from a field, and stored
		// as the same formatted text.
		editor.putString("rate", String.format("%.1f",
				((double) seekBar.getProgress() - 5) * 0.1 + 1.0));
		editor.commit();
	}
}
