package com.valtadex.routeoptimizer;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

/**
 * Switches the map type on each tap. mapMode 0 goes to the hybrid type and 1 to the normal type, as
 * the comment below states.
 */
class ToggleModeClickListener implements View.OnClickListener {
	final GmapActivity owner;
	ToggleModeClickListener(GmapActivity owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		//地図タイプの切り替え（4:ハイブリッド、1:通常）
		if(owner.mapMode == 0){
			owner.map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
			owner.mapMode=1;
		}else{
			owner.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			owner.mapMode=0;
		}
		
	}
}
