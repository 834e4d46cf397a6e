/*
 * Pairs a platform number with the ad id AdNative requests from it.
 */
package com.mopub.mobileads.model;

public class AdWrapper {

    public AdWrapper(int platform, String adId) {
        this.platform = platform;
        this.adId = adId;
    }

    public int platform;
    public String adId;

}
