/* Stand-in for the Google Maps SDK (a renderer, not rebuilt): only the obfuscated members this app calls. */
package com.google.android.gms.maps.model;

/** A marker on the map: a() its position, b() its title. */
public final class d {
    public final MarkerOptions options;

    public d(MarkerOptions options) {
        this.options = options;
    }

    public LatLng a() {
        return options.position;
    }

    public String b() {
        return options.title;
    }
}
