// Stand-in for the Vungle SDK's ad config: holds the settings, which the stand-ins ignore.
package com.vungle.warren;

public class AdConfig {

    public enum AdSize {
        BANNER, VUNGLE_MREC
    }

    private AdSize adSize;
    private boolean muted;

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
