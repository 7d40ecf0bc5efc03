/*
 * Click handler that flips the map between normal and hybrid, using owner.mapMode as the state: 0
 * means normal is shown, 1 means hybrid.
 */
package com.valtadex.routeoptimizer;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

class MapTypeToggleListener implements View.OnClickListener {
	final GmapActivity owner;
	MapTypeToggleListener(GmapActivity owner) {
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
