/*
 * Callbacks with empty defaults, so subclasses override only the events they need.
 */
package com.mopub.mobileads.rewarded;

public class RewardedAdListener {
    public void onAdLoaded(BaseRewardedVideo ad) {
    }

    public void onError(BaseRewardedVideo ad, Object error) {
    }

    public void onReward(BaseRewardedVideo ad) {
    }

    public void onAdClosed(BaseRewardedVideo ad) {
    }
}
