/*
 * Adapts a MoPub interstitial to BaseInterstitial. Load success, failure and dismissal go to the
 * current listener with this wrapper as the ad, while shown and clicked events are ignored.
 */
package com.mopub.mobileads.interstitial;

import android.app.Activity;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MopubInterstitial extends BaseInterstitial {

    private MoPubInterstitial moPubInterstitial;

    public MopubInterstitial(Activity activity, final String adId, final int platform) {
        super(activity, adId, platform);

        this.moPubInterstitial = new MoPubInterstitial(activity, adId);
        moPubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
                if (listener != null) {
                    listener.onAdLoaded(MopubInterstitial.this);
                }
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
                if (listener != null) {
                    // The MoPubErrorCode is passed on unchanged as the error object.
                    listener.onError(MopubInterstitial.this, moPubErrorCode);
                }
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {

            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {

            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
                if (listener != null) {
                    listener.onAdClosed(MopubInterstitial.this);
                }
            }
        });
    }

    @Override
    public void show() {
        moPubInterstitial.show();
    }

    /**
     * Destroys the MoPub object and drops the listener, so no later event reaches the caller.
     */
    @Override
    public void destroy() {
        moPubInterstitial.destroy();
        listener = null;
    }

    @Override
    public boolean isAdLoaded() {
        // Readiness is whatever the MoPub object reports as ready to show.
        return moPubInterstitial.isReady();
    }

    @Override
    public void loadAd() {
        // Calls load on every invocation, with no check for a load already in flight.
        moPubInterstitial.load();
    }


}
