// Stand-in for the MoPub SDK's interstitial: loads from adserver.AdServer; show() reports shown
// then dismissed and uses the ad up.
package com.mopub.mobileads;

import android.app.Activity;

import adserver.AdServer;

public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdServer.request(adUnitId, creative -> {
            if (destroyed) {
                return;
            }
            ready = creative != null;
            if (listener == null) {
                return;
            }
            if (ready) {
                listener.onInterstitialLoaded(this);
            } else {
                listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Unlike MoPub's show(), which returns a boolean, this returns nothing and skips silently when
     * no ad is ready. It never reports onInterstitialClicked.
     */
    public void show() {
        if (!ready || destroyed) {
            return;
        }
        ready = false;
        AdServer.post(() -> {
            if (listener != null) {
                listener.onInterstitialShown(this);
            }
            if (listener != null) {
                listener.onInterstitialDismissed(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
    }
}
