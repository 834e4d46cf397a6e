/*
 * Runs a waterfall over an ordered list of ad sources for rewarded video. load starts at the first
 * entry, asks AdFactory for that platform's ad and moves to the next entry on each error; the
 * first success becomes currentAd. When the list is exhausted, the whole pass restarts up to
 * maxLoadTimes more times before the caller's listener sees onError. pendingAd holds the ad in
 * flight, loading blocks overlapping loads and adIndex tracks the position; show, pause and resume
 * act only on currentAd.
 */
package com.mopub.mobileads.rewarded;

import android.app.Activity;

import com.mopub.mobileads.AdFactory;
import com.mopub.mobileads.model.AdWrapper;

import java.util.List;

public class AdRewardedVideo {
    /**
     * currentAd is the loaded ad and pendingAd the one still loading; release destroys both.
     */
    private BaseRewardedVideo currentAd, pendingAd;
    private final List<AdWrapper> ads;
    private int adIndex = 0;
    private boolean loading = false;

    public AdRewardedVideo(List<AdWrapper> ads) {
        this.ads = ads;
    }

    public boolean canLoadAd() {
        // A new load starts only when no ready ad exists and none is in flight.
        return !isAdLoaded() && !isAdLoading();
    }

    public boolean isAdLoaded() {
        return currentAd != null && currentAd.isAdLoaded();
    }

    public boolean isAdLoading() {
        return loading;
    }

    public void pause() {
        if (currentAd != null) currentAd.pause();
    }

    public void release() {
        if (currentAd != null) {
            currentAd.destroy();
            currentAd = null;
        }
        if (pendingAd != null) {
            pendingAd.destroy();
            // loading is cleared only when an ad was actually in flight.
            loading = false;
        }
        pendingAd = null;
    }

    public void resume() {
        if (currentAd != null) currentAd.resume();
    }

    public void tryShow() {
        if (currentAd != null) currentAd.showAd();
    }

    public void load(final Activity activity, RewardedAdListener rewardedListener) {
        load(activity, 0, rewardedListener);
    }

    public void load(final Activity activity, final int maxLoadTimes, final RewardedAdListener rewardedListener) {
        // When this global switch is off, nothing loads and the listener is never called.
        if (!AdFactory.adEnable) return;
        if (canLoadAd()) {
            loading = true;
            // loading is set first; resetState then rewinds to the first entry and destroys any
            // leftover ad, such as one already shown.
            resetState();
            loadFrom(activity, maxLoadTimes, rewardedListener);
        }
    }

    private void resetState() {
        adIndex = 0;
        release();
    }

    private void loadFrom(final Activity activity, final int maxLoadTimes, final RewardedAdListener rewardedListener) {
        // Reached only through the synchronous skip path below; loading ends with no listener
        // callback.
        if (adIndex > ads.size() - 1) {
            loading = false;
            return;
        }
        // The factory may return null, which is handled after this call.
        pendingAd = AdFactory.getInstance().loadRewardedVideo(activity, ads.get(adIndex).platform, ads.get(adIndex).adId, new RewardedAdListener() {
            @Override
            public void onAdClosed(BaseRewardedVideo ad) {
                if (rewardedListener != null) rewardedListener.onAdClosed(ad);
            }

            @Override
            public void onAdLoaded(BaseRewardedVideo ad) {
                loading = false;
                currentAd = ad;
                pendingAd = null;
                if (rewardedListener != null) rewardedListener.onAdLoaded(ad);
            }

            @Override
            public void onError(BaseRewardedVideo ad, Object error) {
                // The failed ad is destroyed before the next source is tried.
                ad.destroy();
                adIndex++;
                pendingAd = null;
                // Example: with 3 entries and maxLoadTimes 1, failures at indices 0, 1 and 2
                // restart once from index 0; a second full round of failures reports the last ad's
                // error, so up to 6 attempts.
                if (adIndex < ads.size()) {
                    loadFrom(activity, maxLoadTimes, rewardedListener);
                    return;
                }
                if (maxLoadTimes > 0) {
                    resetState();
                    loadFrom(activity, maxLoadTimes - 1, rewardedListener);
                    return;
                }
                loading = false;
                if (rewardedListener != null) rewardedListener.onError(ad, error);
            }

            @Override
            public void onReward(BaseRewardedVideo ad) {
                if (rewardedListener != null) rewardedListener.onReward(ad);
            }
        });
        // Null means this platform produced no ad, so the next entry is tried immediately.
        if (pendingAd == null) {
            adIndex++;
            loadFrom(activity, maxLoadTimes, rewardedListener);
        }
    }
}
