/* Stand-in for the Google Maps SDK (a renderer, not rebuilt): only the obfuscated members this app calls. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.d;

/** Marker drag listener: a drag start, b drag end, c dragging. */
public interface l {
    void a(d marker);

    void b(d marker);

    void c(d marker);
}
