/* Stand-in for the Google Maps SDK (a renderer, not rebuilt): only the obfuscated members this app calls. */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double b;
    public final double c;
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.b = this.latitude = latitude;
        this.c = this.longitude = longitude;
    }
}
