// Stand-in for the Google Mobile Ads SDK's interstitial: loads from adserver.AdServer; a show
// reports opened then closed and uses the ad up.
package com.google.android.gms.ads;

import android.content.Context;

import adserver.AdServer;

public final class InterstitialAd {

    private String adUnitId;
    private AdListener listener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        AdServer.request(adUnitId, creative -> {
            loading = false;
            loaded = creative != null;
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // No ad screen opens here: onAdClosed follows onAdOpened at once, while the SDK closes
        // only when the user dismisses the ad.
        AdServer.post(() -> {
            if (listener != null) {
                listener.onAdOpened();
                listener.onAdClosed();
            }
        });
    }
}
