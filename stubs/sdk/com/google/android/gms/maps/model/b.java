/* Stand-in for the Google Maps SDK (a renderer, not rebuilt): only the obfuscated members this app calls. */
package com.google.android.gms.maps.model;

/** Marker icon factory. */
public final class b {
    public static a a(int resourceId) {
        return new a(resourceId);
    }
}
