/*
 * Cancel handler for the point-name dialog; its empty onClick lets the dialog close with nothing
 * saved.
 */
package com.valtadex.routeoptimizer;

import android.content.DialogInterface;

class GmapCancelListener implements DialogInterface.OnClickListener
{
	final GmapRegisterPointListener registerListener;

	GmapCancelListener(final GmapRegisterPointListener gmapRegisterPointListener)
	{
		registerListener = gmapRegisterPointListener;
	}
	
	@Override public void onClick(final DialogInterface dialog, final int which)
	{

	}
}
