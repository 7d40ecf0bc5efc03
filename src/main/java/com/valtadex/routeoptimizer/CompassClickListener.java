/*
 * Each tap cycles GmapActivity.trackingMode from 0 to 1 to 2 and back to 0, swapping the button
 * image and starting or stopping what each mode needs. Mode 1 keeps the screen on and subscribes
 * the activity to GPS location updates. Mode 2 adds magnetic-field and accelerometer listeners on
 * top of that. Returning to 0 releases all of them. MapClickListener performs the same
 * release from outside.
 */
package com.valtadex.routeoptimizer;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

class CompassClickListener implements View.OnClickListener
{
	final GmapActivity		activity;
	private final Button	btnCompass;

	CompassClickListener(final GmapActivity activity, final Button compass)
	{
		this.activity = activity;
		btnCompass = compass;
	}

	// コンパス制御
	public void onClick(final View view) {
		if (activity.trackingMode == 0) {
			activity.scheduleRefresh();
			activity.trackingMode = 1;
			btnCompass.setBackgroundResource(R.drawable.compass1);
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			// Updates arrive at most every 1000 ms and only after a move of at least 1 metre,
			// delivered to the activity as the listener.
			activity.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, activity);
		} else if (activity.trackingMode == 1) {
			activity.trackingMode = 2;
			// The bearing offset and sample count restart at zero each time sensors are enabled.
			activity.bearingOffset = 0.0f;
			activity.sensorSampleCount = 0;
			btnCompass.setBackgroundResource(R.drawable.compass2);
			try
			{
				activity.sensorManager.registerListener(activity,
						activity.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
				activity.sensorManager.registerListener(activity,
						activity.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
			}
			catch (Exception e)
			{
				// A failed registration is only logged; trackingMode stays 2 even if one or both
				// sensors were not registered.
				e.printStackTrace();
			}
		} else {
			activity.trackingMode = 0;
			btnCompass.setBackgroundResource(R.drawable.compass);
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			activity.sensorManager.unregisterListener(activity);
			activity.locationManager.removeUpdates(activity);
		}
	}

}
