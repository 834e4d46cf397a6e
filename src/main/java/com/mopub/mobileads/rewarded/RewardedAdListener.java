package com.mopub.mobileads.rewarded;

public class RewardedAdListener {
    public void onAdLoaded(BaseRewardedVideo loader) {
    }

    public void onError(BaseRewardedVideo loader, Object error) {
    }

    public void onReward(BaseRewardedVideo loader) {
    }

    public void onAdClosed(BaseRewardedVideo loader) {
    }
}
