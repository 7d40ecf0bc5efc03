/* Stand-in for the AdMob SDK (an ad service, not rebuilt): no ad server is reachable, so every load answers "no ad". */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
