/*
 * Each timer tick posts a CenterOnLocationTask to the activity's uiHandler rather than running it
 * on the timer thread.
 */
package com.valtadex.routeoptimizer;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask{
	final GmapActivity owner;
	RefreshTimerTask(GmapActivity activity) {
		this.owner = activity;
	}
	@Override
    public void run(){
    	owner.uiHandler.post(new CenterOnLocationTask(this));
    }
}
