/* Stand-in for the Google Maps SDK (a renderer, not rebuilt): only the obfuscated members this app calls. */
package com.google.android.gms.maps;

import android.location.Location;

/** My-location change listener. */
public interface m {
    void a(Location location);
}
