/*
 * Adapts the Google Mobile Ads rewarded video instance to BaseRewardedVideo. The constructor
 * fetches the RewardedVideoAd for the activity and installs a listener that turns load, close,
 * reward and load-failure events into RewardedAdListener calls; the other events are ignored.
 * Loading, showing, pause, resume and destroy are forwarded to the SDK, passing the stored
 * activity where needed.
 */
package com.mopub.mobileads.rewarded;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdmobRewardedVideo extends BaseRewardedVideo {
    private RewardedVideoAd rewardedVideoAd;

    public AdmobRewardedVideo(Activity activity, String adId) {
        super(activity, adId);
        // The SDK hands out a shared rewarded video instance, so this listener replaces any set on
        // it earlier.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if (listener != null) listener.onAdLoaded(AdmobRewardedVideo.this);
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
                if (listener != null) listener.onAdClosed(AdmobRewardedVideo.this);
            }

            @Override
            public void onRewarded(RewardItem reward) {
                // Set before notifying, so the listener already sees isRewarded true.
                rewarded = true;
                if (listener != null) listener.onReward(AdmobRewardedVideo.this);
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                // The integer error code is passed as the error object.
                if (listener != null) listener.onError(AdmobRewardedVideo.this, errorCode);
            }

            @Override
            public void onRewardedVideoCompleted() {
            }
        });
    }

    @Override
    protected void play() {
        rewardedVideoAd.show();
    }

    @Override
    public void destroy() {
        rewardedVideoAd.destroy(activity);
    }

    @Override
    public boolean isAdLoaded() {
        // showAd uses this SDK check to decide whether to play.
        return rewardedVideoAd.isLoaded();
    }

    @Override
    public void loadAd() {
        rewardedVideoAd.loadAd(adId, new AdRequest.Builder().build());
    }

    @Override
    public void pause() {
        rewardedVideoAd.pause(activity);
    }

    @Override
    public void resume() {
        rewardedVideoAd.resume(activity);
    }
}
