/*
 * Adapts a Google Mobile Ads interstitial to BaseInterstitial: the SDK's load, failure and close
 * callbacks go to the current listener, while show, readiness and loading go straight to the SDK
 * object.
 */
package com.mopub.mobileads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobInterstitial extends BaseInterstitial {

    private InterstitialAd interstitialAd;

    public AdmobInterstitial(Activity activity, String adId, int platform) {
        super(activity, adId, platform);
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (listener != null) {
                    listener.onAdClosed(AdmobInterstitial.this);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (listener != null) {
                    // The integer error code is passed on boxed as the error object.
                    listener.onError(AdmobInterstitial.this, errorCode);
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (listener != null) {
                    listener.onAdLoaded(AdmobInterstitial.this);
                }
            }
        });
    }

    @Override
    protected void show() {
        interstitialAd.show();
    }

    @Override
    public boolean isAdLoaded() {
        return interstitialAd.isLoaded();
    }

    /**
     * Only drops the listener so later SDK callbacks reach no one; the SDK ad object is kept.
     */
    @Override
    public void destroy() {
        listener = null;
    }

    @Override
    public void loadAd() {
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }


}
