/* Stand-in for the Google Maps SDK (a renderer, not rebuilt): only the obfuscated members this app calls. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Map click listener. */
public interface j {
    void a(LatLng point);
}
