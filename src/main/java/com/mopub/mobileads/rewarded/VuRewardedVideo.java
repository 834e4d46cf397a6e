/*
 * Adapts Vungle rewarded placements to BaseRewardedVideo through the static Vungle API. loadAd
 * fails fast through the listener if the SDK is not initialized, and otherwise reports Vungle's
 * load result. play uses a default AdConfig: a completed play reports onReward then onAdClosed, an
 * incomplete one only onAdClosed, and a play error also reports onAdClosed.
 */
package com.mopub.mobileads.rewarded;

import android.app.Activity;

import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class VuRewardedVideo extends BaseRewardedVideo {


    public VuRewardedVideo(Activity activity, String adId) {
        super(activity, adId);
    }

    @Override
    protected void play() {
        AdConfig config = new AdConfig();
        Vungle.playAd(adId, config, new PlayAdCallback() {
            @Override
            public void onAdStart(String placementId) {

            }

            @Override
            public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
                if (completed){
                    rewarded = true;
                    if(listener != null) listener.onReward(VuRewardedVideo.this);
                }
                if(listener != null) listener.onAdClosed(VuRewardedVideo.this);
            }

            @Override
            public void onError(String placementId, VungleException exception) {
                // A play error is reported as a close rather than onError, so the caller's close
                // handling runs and no load retry is triggered.
                if(listener != null) listener.onAdClosed(VuRewardedVideo.this);
            }
        });
    }

    @Override
    public void destroy() {
        // Only detaches the listener, so later SDK callbacks become no-ops.
        listener = null;
    }

    @Override
    public boolean isAdLoaded() {
        // showAd plays only when Vungle reports this placement playable.
        return Vungle.canPlayAd(adId);
    }

    @Override
    public void loadAd() {
        if (!Vungle.isInitialized()){
            if(listener != null) listener.onError(this, new Exception("sdk not initialized yet"));
            return;
        }
        Vungle.loadAd(adId, new LoadAdCallback() {
            @Override
            public void onAdLoad(String placementId) {
                if(listener != null) listener.onAdLoaded(VuRewardedVideo.this);
            }

            @Override
            public void onError(String placementId, VungleException exception) {
                if(listener != null) listener.onError(VuRewardedVideo.this, exception);
            }
        });
    }
}
