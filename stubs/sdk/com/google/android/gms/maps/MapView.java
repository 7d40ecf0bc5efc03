/* Stand-in for the Google Maps SDK (a renderer, not rebuilt): only the members this app calls. */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** A plain view in the layout that holds the map. */
public class MapView extends View {
    private final GoogleMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new GoogleMap(context);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
    }

    public GoogleMap getMap() {
        return map;
    }
}
