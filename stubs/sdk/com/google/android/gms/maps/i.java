/* Stand-in for the Google Maps SDK (a renderer, not rebuilt): only the obfuscated members this app calls. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** Camera change listener. */
public interface i {
    void a(CameraPosition position);
}
