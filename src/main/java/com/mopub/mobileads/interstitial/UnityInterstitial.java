/*
 * Adapts a Unity Ads placement, named by adId, to BaseInterstitial through the SDK's static API.
 * The listener registered with the SDK on each load can carry events for any placement, so ready
 * and finish events are filtered to this placement before reaching the caller.
 */
package com.mopub.mobileads.interstitial;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityInterstitial extends BaseInterstitial {

    public UnityInterstitial(Activity activity, String adId, int platform) {
        super(activity, adId, platform);
    }

    private IUnityAdsListener adsListener = new IUnityAdsListener() {
        @Override
        public void onUnityAdsReady(String placementId) {
            if (placementId.equals(adId)) {
                if (listener != null) {
                    listener.onAdLoaded(UnityInterstitial.this);
                }
            }
        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            if (placementId.equals(adId)) {
                // Every finish state, including ERROR, ends as a close event for the caller.
                if (finishState == UnityAds.FinishState.COMPLETED || finishState == UnityAds.FinishState.SKIPPED) {

                } else if (finishState == UnityAds.FinishState.ERROR) {

                }
                if (listener != null) {
                    listener.onAdClosed(UnityInterstitial.this);
                }
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            if (listener != null) {
                listener.onError(UnityInterstitial.this, unityAdsError);
            }
        }
    };

    @Override
    public boolean isAdLoaded() {
        return UnityAds.isReady(adId);
    }

    @Override
    public void loadAd() {
        UnityAds.addListener(adsListener);
        UnityAds.load(adId);
    }

    @Override
    protected void show() {
        UnityAds.show(activity, adId);
    }

    @Override
    public void destroy() {
        // Unregisters from the SDK so this instance stops receiving callbacks, then drops the
        // listener.
        UnityAds.removeListener(adsListener);
        this.listener = null;
    }
}
