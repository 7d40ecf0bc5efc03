/* Stand-in for the Google Maps SDK (a renderer, not rebuilt): only the obfuscated members this app calls. */
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.d;

import java.util.ArrayList;
import java.util.List;

/** The map holds its state and draws nothing. */
public class GoogleMap implements LocationListener {
    private final Context context;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    public final List<d> markers = new ArrayList<d>();
    public final List<PolylineOptions> polylines = new ArrayList<PolylineOptions>();
    public int mapType = 1;
    private boolean myLocationEnabled;
    private Location myLocation;
    public i cameraChangeListener;
    public j mapClickListener;
    public k markerClickListener;
    public l markerDragListener;
    public m myLocationChangeListener;

    GoogleMap(Context context) {
        this.context = context;
    }

    public CameraPosition b() {
        return camera;
    }

    public void b(a update) {
        camera = update.applyTo(camera);
        if (cameraChangeListener != null) {
            cameraChangeListener.a(camera);
        }
    }

    public d a(MarkerOptions options) {
        d marker = new d(options);
        markers.add(marker);
        return marker;
    }

    public void a(PolylineOptions options) {
        polylines.add(options);
    }

    public void c() {
        markers.clear();
        polylines.clear();
    }

    public void a(int type) {
        mapType = type;
    }

    public void a(boolean enabled) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (enabled && !myLocationEnabled) {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        } else if (!enabled && myLocationEnabled) {
            manager.removeUpdates(this);
            myLocation = null;
        }
        myLocationEnabled = enabled;
    }

    public boolean d() {
        return myLocationEnabled;
    }

    public Location e() {
        return myLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        myLocation = location;
        if (myLocationChangeListener != null) {
            myLocationChangeListener.a(location);
        }
    }

    public void setOnCameraChangeListener(i listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(j listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(k listener) {
        markerClickListener = listener;
    }

    public void setOnMarkerDragListener(l listener) {
        markerDragListener = listener;
    }

    public void setOnMyLocationChangeListener(m listener) {
        myLocationChangeListener = listener;
    }
}
