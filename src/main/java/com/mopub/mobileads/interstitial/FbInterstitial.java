/*
 * Adapts a Facebook Audience Network interstitial to BaseInterstitial. Load, error and dismiss
 * events go to the listener, and each load error is reported with its code and message through
 * FacebookReport.
 */
package com.mopub.mobileads.interstitial;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.music.alice.firebase.FacebookReport;

public class FbInterstitial extends BaseInterstitial {

    private InterstitialAd interstitialAd;
    /**
     * True from loadAd until the SDK answers with a load or an error, so loadAd sends at most one
     * request at a time.
     */
    private boolean loadRequested = false;

    public FbInterstitial(Activity activity, final String adId, int platform) {
        super(activity, adId, platform);
        interstitialAd = new InterstitialAd(activity, adId);

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (listener != null) {
                    listener.onAdClosed(FbInterstitial.this);
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                loadRequested = false;
                FacebookReport.reportEmpty(adId, adError.getErrorCode(), adError.getErrorMessage());
                if (listener != null) {
                    // The AdError object itself is passed as the error.
                    listener.onError(FbInterstitial.this, adError);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loadRequested = false;
                if (listener != null) {
                    listener.onAdLoaded(FbInterstitial.this);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    @Override
    public void show() {
        interstitialAd.show();
    }

    /**
     * Releases the SDK ad and drops the listener, so no further events reach the caller.
     */
    @Override
    public void destroy() {
        interstitialAd.destroy();
        listener = null;
    }

    @Override
    public boolean isAdLoaded() {
        // An ad that loaded but has since been invalidated counts as not ready, so it is neither
        // shown nor able to block a new load.
        return interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated();
    }

    @Override
    public void loadAd() {
        if (!isAdLoaded() && !loadRequested) {
            loadRequested = true;
            interstitialAd.loadAd();
        }
    }
}
