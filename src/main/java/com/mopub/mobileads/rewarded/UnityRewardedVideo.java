/*
 * Adapts Unity Ads placements to BaseRewardedVideo. loadAd registers adListener with UnityAds and
 * requests the placement, and destroy unregisters it. Ready and finish events are filtered by
 * placement id; a completed finish reports a reward and then a close, while a skipped or errored
 * finish only reports a close.
 */
package com.mopub.mobileads.rewarded;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityRewardedVideo extends BaseRewardedVideo {


    public UnityRewardedVideo(Activity activity, String adId) {
        super(activity, adId);
    }


    /**
     * onUnityAdsError carries no placement id and is not filtered, so any error reaches this ad
     * while it is registered.
     */
    private IUnityAdsListener adListener = new IUnityAdsListener() {
        @Override
        public void onUnityAdsReady(String placementId) {
            // Events for other placements are ignored.
            if (placementId.equals(adId)) {
                if (listener != null) listener.onAdLoaded(UnityRewardedVideo.this);
            }
        }

        @Override
        public void onUnityAdsStart(String placementId) {
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            if (placementId.equals(adId)) {
                if (finishState == UnityAds.FinishState.COMPLETED) {
                    rewarded = true;
                    if (listener != null) listener.onReward(UnityRewardedVideo.this);
                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                } else if (finishState == UnityAds.FinishState.ERROR) {

                }
                if (listener != null) listener.onAdClosed(UnityRewardedVideo.this);
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            if (listener != null) listener.onError(UnityRewardedVideo.this, unityAdsError);
        }
    };

    @Override
    protected void play() {
        UnityAds.show(activity, adId);
    }

    @Override
    public void destroy() {
        UnityAds.removeListener(adListener);
        listener = null;
    }

    @Override
    public boolean isAdLoaded() {
        return UnityAds.isReady(adId);
    }

    @Override
    public void loadAd() {
        // Registered on each load; destroy removes it.
        UnityAds.addListener(adListener);
        UnityAds.load(adId);
    }
}
