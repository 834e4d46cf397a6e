// Stand-in for the Facebook Audience Network SDK's interstitial: loads from adserver.AdServer;
// show() reports displayed then dismissed and uses the ad up.
package com.facebook.ads;

import android.content.Context;

import adserver.AdServer;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdServer.request(placementId, creative -> {
            if (destroyed) {
                return;
            }
            loaded = creative != null;
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public void show() {
        if (!loaded || destroyed) {
            return;
        }
        loaded = false;
        // No ad screen opens in this stub: dismissed follows displayed at once, while the SDK
        // reports dismissed only when the user closes the ad.
        AdServer.post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
            }
            if (listener != null) {
                listener.onInterstitialDismissed(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        listener = null;
    }
}
