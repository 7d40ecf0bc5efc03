/* Stand-in for the Google Maps SDK (a renderer, not rebuilt): only the obfuscated members this app calls. */
package com.google.android.gms.maps.model;

/** A marker icon: the drawable resource it shows. */
public final class a {
    public final int resourceId;

    a(int resourceId) {
        this.resourceId = resourceId;
    }
}
