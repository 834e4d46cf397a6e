/*
 * Adapts a Vungle placement, named by adId, to BaseInterstitial using the SDK's static calls.
 * loadAd requests the placement and forwards the result, show plays it, and readiness means the
 * SDK can play it.
 */
package com.mopub.mobileads.interstitial;

import android.app.Activity;

import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class VuInterstitial extends BaseInterstitial {

    public VuInterstitial(Activity activity, String adId, int platform) {
        super(activity, adId, platform);
    }

    @Override
    public boolean isAdLoaded() {
        return Vungle.canPlayAd(adId);
    }

    @Override
    public void loadAd() {
        // Without an initialized SDK, no request is made and an error is reported at once, inside
        // the loadAd call.
        if (Vungle.isInitialized()) {
            Vungle.loadAd(adId, new LoadAdCallback() {
                @Override
                public void onAdLoad(String placementId) {
                    if (listener != null) {
                        listener.onAdLoaded(VuInterstitial.this);
                    }
                }

                @Override
                public void onError(String placementId, VungleException exception) {
                    if (listener != null) {
                        listener.onError(VuInterstitial.this, exception);
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(this, new Exception("sdk not initialized yet"));
            }
        }
    }

    @Override
    public void show() {
        AdConfig adConfig = new AdConfig();
        Vungle.playAd(adId, adConfig, new PlayAdCallback() {
            @Override
            public void onAdStart(String placementId) {

            }

            @Override
            public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
                if (listener != null) {
                    listener.onAdClosed(VuInterstitial.this);
                }
            }

            // A playback error is reported as a close, like a normal end, so the caller sees a
            // close rather than an error whenever playback stops.
            @Override
            public void onError(String placementId, VungleException exception) {
                if (listener != null) {
                    listener.onAdClosed(VuInterstitial.this);
                }
            }
        });
    }

    /**
     * Only drops the listener; nothing is released in the SDK.
     */
    @Override
    public void destroy() {
        this.listener = null;
    }
}
