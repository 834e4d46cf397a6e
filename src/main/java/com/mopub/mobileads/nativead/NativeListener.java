/*
 * Callback base class with empty methods, so subclasses override only the events they need.
 */
package com.mopub.mobileads.nativead;

public class NativeListener {

    public void onAdLoaded(BaseNative ad) {
    }

    public void onError(BaseNative ad, Object errorCode) {
    }

    public void onAdImpression(BaseNative ad) {
    }

    public void onClickAd(BaseNative ad) {
    }

}
