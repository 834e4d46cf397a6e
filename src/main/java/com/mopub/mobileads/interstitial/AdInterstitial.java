/*
 * Loads an interstitial from a list of ad-source wrappers and shows it later. load runs a
 * sequential chain: it asks each wrapper for an ad in list order and stores and reports the first
 * success in adsByPlatform. When every wrapper has failed, the chain restarts up to maxLoadTimes
 * more times before onError reaches the caller. loadParallel instead requests from all wrappers at
 * once, reports the first ad that loads, and reports an error only after all of them fail. tryShow
 * then displays a ready stored ad.
 */
package com.mopub.mobileads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.mopub.mobileads.AdFactory;
import com.mopub.mobileads.model.AdWrapper;

import java.util.List;

public class AdInterstitial {

    /**
     * Index of the wrapper the sequential chain is trying; loadParallel sets it to the list size,
     * so later loadParallel calls return early until load resets it.
     */
    private int currentIndex = 0;
    private int failCount = 0;
    private final List<AdWrapper> wrappers;

    /**
     * Keyed by platform, so wrappers that share a platform share one slot; a parallel load keeps
     * the first ad loaded into it and destroys a later one.
     */
    private SparseArray<BaseInterstitial> adsByPlatform = new SparseArray<>();
    /**
     * Set while the sequential chain runs so canLoadAd refuses a second load; cleared on success,
     * on final failure, when the index runs past the end, or when release destroys a pending ad.
     */
    private boolean loading = false;
    private BaseInterstitial loadingAd;

    public AdInterstitial(List<AdWrapper> wrappers) {
        this.wrappers = wrappers;
    }


    /**
     * False while any stored ad is ready or a sequential load runs, so load never starts over an
     * ad that can still be shown.
     */
    public boolean canLoadAd() {
        return !isAdLoaded() && !isLoading();
    }

    private boolean isLoading() {
        return this.loading;
    }

    public boolean isAdLoaded() {
        for (int i = 0; i < this.adsByPlatform.size(); i++) {
            if (isInterstitialReady(this.adsByPlatform.valueAt(i))) {
                return true;
            }
        }
        return false;
    }

    public boolean load(Activity activity, InterstitialListener listener) {
        return load(activity, 0, listener);
    }

    /**
     * Returns true only when a chain starts. maxLoadTimes counts extra full passes: with two
     * wrappers and maxLoadTimes 1, up to four requests go out before onError.
     */
    public boolean load(Activity activity, final int maxLoadTimes, final InterstitialListener listener) {
        if (!AdFactory.adEnable) {
            return false;
        }
        if (canLoadAd()) {
            loading = true;
            reset();
            loadWithFallback(activity, maxLoadTimes, listener);
            return true;
        }
        return false;
    }

    public void loadParallel(final Activity activity, final InterstitialListener listener) {
        if (!AdFactory.adEnable) {
            return;
        }
        if (currentIndex > wrappers.size() - 1) {
            return;
        }
        release();
        for (final AdWrapper wrapper : wrappers) {
            AdFactory.getInstance().loadInterstitial(activity, wrapper.platform, wrapper.adId, new InterstitialListener() {
                @Override
                public void onAdLoaded(BaseInterstitial ad) {
                    // Wrappers sharing a platform race for one slot, and a later ad for a taken
                    // platform is destroyed.
                    if (adsByPlatform.get(ad.getPlatform()) != null) {
                        ad.destroy();
                        return;
                    }
                    adsByPlatform.put(ad.getPlatform(), ad);
                    // Only the ad that filled the first slot is reported to the caller.
                    if (listener != null && adsByPlatform.size() == 1) {
                        listener.onAdLoaded(ad);
                    }
                }

                @Override
                public void onError(BaseInterstitial ad, Object errorCode) {
                    ad.destroy();
                    failCount++;
                    // The caller hears of failure only when failures equal the wrapper count;
                    // failCount is cleared only by reset.
                    if (listener != null && failCount == wrappers.size()) {
                        listener.onError(ad, errorCode);
                    }
                }

                @Override
                public void onAdClosed(BaseInterstitial ad) {
                    if (listener != null) {
                        listener.onAdClosed(ad);
                    }
                }
            });
        }
        currentIndex = wrappers.size();
    }

    /**
     * Destroys every stored ad and any pending sequential ad; loading is cleared only if a request
     * was pending.
     */
    public void release() {
        for (int i = 0; i < this.adsByPlatform.size(); i++) {
            this.adsByPlatform.valueAt(i).destroy();
        }
        this.adsByPlatform.clear();
        if (loadingAd != null) {
            loadingAd.destroy();
            loading = false;
        }
        loadingAd = null;
    }

    private void reset() {
        currentIndex = 0;
        failCount = 0;
        release();
    }

    // Tries each wrapper in order; once all have failed, starts over while maxLoadTimes remains.
    private void loadWithFallback(final Activity activity, final int maxLoadTimes, final InterstitialListener listener) {
        if (currentIndex > this.wrappers.size() - 1) {
            loading = false;
            return;
        }
        loadingAd = AdFactory.getInstance().loadInterstitial(activity, wrappers.get(currentIndex).platform, wrappers.get(currentIndex).adId, new InterstitialListener() {
            @Override
            public void onAdLoaded(BaseInterstitial ad) {
                loading = false;
                adsByPlatform.put(ad.getPlatform(), ad);
                loadingAd = null;
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }

            @Override
            public void onError(BaseInterstitial ad, Object errorCode) {
                ad.destroy();
                // Advance first so the recursive call tries the next wrapper; past the end, it
                // either starts a new pass with one fewer retry or, with none left, reports this
                // last error.
                currentIndex++;
                loadingAd = null;
                if (currentIndex < wrappers.size()) {
                    loadWithFallback(activity, maxLoadTimes, listener);
                } else {
                    if (maxLoadTimes > 0) {
                        reset();
                        loadWithFallback(activity, maxLoadTimes - 1, listener);
                    } else {
                        loading = false;
                        if (listener != null) {
                            listener.onError(ad, errorCode);
                        }
                    }
                }
            }

            @Override
            public void onAdClosed(BaseInterstitial ad) {
                if (listener != null) {
                    listener.onAdClosed(ad);
                }
            }
        });
        // A null result from the factory (platform not handled, or empty id) moves on to the next
        // wrapper.
        if (loadingAd == null) {
            currentIndex++;
            loadWithFallback(activity, maxLoadTimes, listener);
        }
    }

    private boolean isInterstitialReady(BaseInterstitial ad) {
        return ad != null && ad.isAdLoaded();
    }


    /**
     * Picks by wrapper list order, not load order, and shows the first ready ad; with none ready
     * it does nothing.
     */
    public void tryShow() {
        for (AdWrapper wrapper : this.wrappers) {
            if (isInterstitialReady(adsByPlatform.get(wrapper.platform))) {
                adsByPlatform.get(wrapper.platform).showAd();
                break;
            }
        }
    }

    /**
     * Same choice as tryShow, but shows through the short loading dialog on the given context.
     */
    public void tryShow(Context context) {
        for (AdWrapper wrapper : this.wrappers) {
            if (isInterstitialReady(adsByPlatform.get(wrapper.platform))) {
                adsByPlatform.get(wrapper.platform).loadingShow(context);
                break;
            }
        }
    }


}
