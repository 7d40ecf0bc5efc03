/* Stand-in for the Google Maps SDK (a renderer, not rebuilt): only the obfuscated members this app calls. */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng b;
    public final float c;
    public final float d;
    public final float e;
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.b = this.target = target;
        this.c = this.zoom = zoom;
        this.d = this.tilt = tilt;
        this.e = this.bearing = bearing;
    }
}
