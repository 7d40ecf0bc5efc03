/* Stand-in for the Google Maps SDK (a renderer, not rebuilt): only the obfuscated members this app calls. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate extends a {
    CameraUpdate(CameraPosition position) {
        super(position, null);
    }
}
