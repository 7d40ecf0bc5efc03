/* Stand-in for the Google Maps SDK (a renderer, not rebuilt): only the members this app calls. */
package com.google.android.gms.maps.model;

/** A marker icon: the drawable resource it shows. */
public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
