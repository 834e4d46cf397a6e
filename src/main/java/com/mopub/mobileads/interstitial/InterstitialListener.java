/*
 * No-op callbacks; subclasses override only the events they need.
 */
package com.mopub.mobileads.interstitial;

public class InterstitialListener {
    public void onAdLoaded(BaseInterstitial ad) {
    }

    public void onError(BaseInterstitial ad, Object error) {
    }

    public void onAdClosed(BaseInterstitial ad) {
    }
}
