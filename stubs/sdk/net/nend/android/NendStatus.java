/* Stand-in for the nend ad SDK (an ad service, not rebuilt): no ad server is reachable, so loadAd answers "no ad". */
package net.nend.android;

public enum NendStatus {
    ERR_UNEXPECTED
}
