/* Stand-in for the Google Maps SDK (a renderer, not rebuilt): only the obfuscated members this app calls. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** Camera update factory. */
public final class b {
    public static a a(CameraPosition position) {
        return new a(position, null);
    }

    public static a a(LatLng target) {
        return new a(null, target);
    }
}
