/*
 * Common base for the rewarded video adapters: it holds the activity, ad id, listener and reward
 * flag, and leaves loading, playing, destroy and readiness to subclasses. Subclasses set rewarded
 * when their SDK reports a reward, and resetReward clears it for the next show.
 */
package com.mopub.mobileads.rewarded;

import android.app.Activity;

public abstract class BaseRewardedVideo {
    protected Activity activity;
    protected String adId;
    protected RewardedAdListener listener;
    protected boolean rewarded;

    public BaseRewardedVideo(Activity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
        this.rewarded = false;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public void resetReward() {
        rewarded = false;
    }

    public void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    public void showAd() {
        // Plays only when ready; any throwable from the check or from play is swallowed.
        try {
            if (isAdLoaded()) play();
        } catch (Throwable ignored) {
        }
    }

    protected abstract void play();

    public abstract void destroy();

    public abstract boolean isAdLoaded();

    public abstract void loadAd();

    public void pause() {
    }

    public void resume() {
    }
}
