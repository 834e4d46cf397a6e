/*
 * Listener with empty default callbacks, so callers override only the ones they need.
 */
package com.mopub.mobileads.banner;

public class BannerListener {
    public void onAdLoaded(BaseBanner banner) {
    }

    public void onError(BaseBanner banner, Object errorCode) {

    }

    public void onAdClicked(BaseBanner banner) {

    }
}
