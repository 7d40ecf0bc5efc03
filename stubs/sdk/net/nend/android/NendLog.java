/* Stand-in for the nend ad SDK (an ad service, not rebuilt): no ad server is reachable, so loadAd answers "no ad". */
package net.nend.android;

import android.util.Log;

public final class NendLog {
    public static void d(NendStatus status, Throwable error) {
        Log.d("nend", status.name(), error);
    }
}
