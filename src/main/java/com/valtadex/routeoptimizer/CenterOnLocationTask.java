/*
 * Moves the owner's map camera onto the device's position, reached through the holder's owner. It
 * takes a point from the map's own location layer or, failing that, from the last fix of the best
 * fine-accuracy provider. The current tilt and bearing are kept, and centredOnLocation is set to 1
 * only once the camera has moved.
 */
package com.valtadex.routeoptimizer;

import android.location.Criteria;
import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

// Zoom to current location.
class CenterOnLocationTask implements Runnable {
	final RefreshTimerTask holder;

	CenterOnLocationTask(RefreshTimerTask holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		// With enabledOnly set to false, a provider can be chosen even when it is switched off,
		// and its last fix may then be null.
		String provider = this.holder.owner.locationManager.getBestProvider(criteria, false);
		Location location = this.holder.owner.locationManager
				.getLastKnownLocation(provider);
		LatLng point = null;
		// A location from getMyLocation() is preferred over the provider's last fix; the method does nothing
		// when neither gives a point.
		if (this.holder.owner.map.getMyLocation() != null) {
			point = new LatLng(
					this.holder.owner.map.getMyLocation().getLatitude(),
					this.holder.owner.map.getMyLocation().getLongitude());
		} else if (location != null) {
			point = new LatLng(location.getLatitude(), location.getLongitude());
		}
		if (null != point) {
			float zoomLevel = this.holder.owner.map.getCameraPosition().zoom;
			// Zoom is raised to at least 10 but never lowered: a map at zoom 4 jumps to 10, and
			// one at 15 stays at 15.
			if (zoomLevel < 10) {
				zoomLevel = 10;
			}
			CameraPosition camera = new CameraPosition(point, zoomLevel,
					this.holder.owner.map.getCameraPosition().tilt,
					this.holder.owner.map.getCameraPosition().bearing);
			this.holder.owner.map.moveCamera(CameraUpdateFactory.newCameraPosition(camera));
			this.holder.owner.centredOnLocation = 1;
		}
	}
}
