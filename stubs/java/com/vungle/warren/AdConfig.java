// Stand-in for the Vungle SDK's ad config: settings that the stand-ins ignore.
package com.vungle.warren;

public class AdConfig {

    public enum AdSize {
        BANNER, VUNGLE_MREC
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setMuted(boolean muted) {
    }
}
