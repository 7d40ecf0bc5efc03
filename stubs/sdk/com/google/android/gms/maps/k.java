/* Stand-in for the Google Maps SDK (a renderer, not rebuilt): only the obfuscated members this app calls. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.d;

/** Marker click listener. */
public interface k {
    boolean a(d marker);
}
