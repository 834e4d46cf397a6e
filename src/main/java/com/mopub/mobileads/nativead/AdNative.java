/*
 * Loads one native ad by walking a list of AdWrapper entries in order until one succeeds. load
 * resets the state and starts at the first entry. Each attempt goes through AdFactory, and a
 * failure or a null result moves platformIndex on to the next entry. The inner listener stores the
 * winning ad in nativeAd, clears loadingAd and forwards events to the caller's NativeListener. The
 * loading flag and the two ad fields together block a second load while a request is in flight or
 * an ad is already held, and release destroys both ads.
 */
package com.mopub.mobileads.nativead;

import android.content.Context;

import com.mopub.mobileads.AdFactory;
import com.mopub.mobileads.model.AdWrapper;

import java.util.List;

public class AdNative {

    /**
     * Set only by a successful attempt and nulled by release, so it holds the last ad that
     * finished loading.
     */
    BaseNative nativeAd = null;
    /**
     * The attempt in flight, kept so release can destroy it; it is null between attempts.
     */
    private BaseNative loadingAd;
    private int platformIndex = 0;
    private boolean loading = false;
    private final List<AdWrapper> adWrappers;

    public AdNative(List<AdWrapper> adWrappers) {
        this.adWrappers = adWrappers;
    }

    public boolean canLoadAd() {
        return !isAdLoaded() && !isLoading();
    }

    public boolean isAdLoaded() {
        return nativeAd != null && nativeAd.isAdLoaded();
    }

    public void load(final Context context, final NativeListener callback) {

        if (!AdFactory.adEnable) {
            return;
        }

        // An ad that exists but reports not loaded does not block a new load; reset destroys it
        // and restarts at index 0.
        if (canLoadAd()) {
            loading = true;
            reset();
            loadFromPlatform(context, callback);
        }
    }

    public void release() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        // loading is cleared here only when an attempt was in flight.
        if (loadingAd != null) {
            loadingAd.destroy();
            loadingAd = null;
            loading = false;
        }
    }

    private boolean isLoading() {
        return loading;
    }

    private void reset() {
        platformIndex = 0;
        release();
    }

    // Tries the configured platforms in order, moving on to the next one after an error
    private void loadFromPlatform(final Context context, final NativeListener callback) {
        // Reached when the list is empty or every remaining entry returned null; loading ends and
        // the callback gets no call.
        if (platformIndex > adWrappers.size() - 1) {
            loading = false;
            return;
        }
        loadingAd = AdFactory.getInstance().loadNative(context
                , adWrappers.get(platformIndex).platform
                , adWrappers.get(platformIndex).adId
                , new NativeListener() {
                    @Override
                    public void onAdImpression(BaseNative ad) {
                        if (callback != null) {
                            callback.onAdImpression(nativeAd);
                        }
                    }

                    @Override
                    public void onAdLoaded(BaseNative ad) {
                        loading = false;
                        loadingAd = null;
                        nativeAd = ad;

                        if (callback != null) {
                            callback.onAdLoaded(ad);
                        }
                    }

                    @Override
                    public void onClickAd(BaseNative ad) {
                        if (callback != null) {
                            callback.onClickAd(ad);
                        }
                    }

                    @Override
                    public void onError(BaseNative ad, Object errorCode) {
                        ad.destroy();
                        loadingAd = null;
                        // Example with three entries: a failure at index 0 destroys that ad, sets
                        // index 1 and retries. A failure at index 2 sets index 3, so the caller's
                        // onError receives the last platform's ad and code.
                        platformIndex++;

                        if (platformIndex < adWrappers.size()) {
                            loadFromPlatform(context, callback);
                        } else {
                            loading = false;
                            if (callback != null) {
                                callback.onError(ad, errorCode);
                            }
                        }
                    }
                });
        // A null result is treated as a platform that could not start, so the next entry is tried
        // at once.
        if (loadingAd == null) {
            platformIndex++;
            loadFromPlatform(context, callback);
        }
    }
}
