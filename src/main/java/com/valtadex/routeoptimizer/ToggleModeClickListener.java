package com.valtadex.routeoptimizer;

import android.view.View;

/**
 * Switches the map type on each tap. mapMode 0 goes to type 4 and 1 goes to type 1, as the comment
 * below states.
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
			owner.map.a(4);
			owner.mapMode=1;
		}else{
			owner.map.a(1);
			owner.mapMode=0;
		}
		
	}
}
