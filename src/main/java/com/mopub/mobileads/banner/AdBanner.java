/*
 * Loads one banner by walking a list of ad wrappers in order. It asks AdFactory for each one and
 * moves to the next when AdFactory returns null or the load fails, until one loads or the list
 * ends. The first banner to load becomes currentBanner and goes to the caller's listener, and
 * later load calls reuse it until release.
 */
package com.mopub.mobileads.banner;

import android.app.Activity;

import com.mopub.mobileads.AdFactory;
import com.mopub.mobileads.model.AdWrapper;

import java.util.List;

public class AdBanner {

    BaseBanner loadingBanner;
    BaseBanner currentBanner = null; // 当前正在现实的banner

    private int currentIndex = 0; // list的index

    public void load(final Activity activity, final List<AdWrapper> adWrappers, final int size,
                     final BannerListener listener) {
        if (!AdFactory.adEnable) {
            return;
        }

        if (currentBanner != null) {
            if (null != listener) {
                listener.onAdLoaded(currentBanner);
            }
            return;
        }
        // Each walk starts at index 0 with no banner held.
        reset();
        loadNext(activity, adWrappers, size, listener);
    }

    public void release(){
        if (currentBanner != null) {
            currentBanner.destroy();
            currentBanner = null;
        }
        if (loadingBanner != null) {
            loadingBanner.destroy();
            loadingBanner = null;
        }
    }

    private void reset() {
        currentIndex = 0;
        release();
    }

    private void loadNext(final Activity activity, final List<AdWrapper> adWrappers, final int size,
                          final BannerListener listener) {
        // This also covers an empty list; when every wrapper fails, the caller's listener gets no
        // onError.
        if (currentIndex > adWrappers.size() - 1) {
            return;
        }
        loadingBanner = AdFactory.getInstance().loadBanner(activity, adWrappers.get(currentIndex).platform, adWrappers.get(currentIndex).adId, size, new BannerListener() {
            @Override
            public void onAdLoaded(BaseBanner banner) {
                // Ignores a repeated load callback for the banner that is already current.
                if (currentBanner != banner) {
                    currentBanner = banner;
                    loadingBanner = null;
                    if (null != listener) {
                        listener.onAdLoaded(banner);
                    }
                }
            }

            @Override
            public void onError(BaseBanner banner, Object errorCode) {
                banner.destroy();
                // Only fall through to the next ad when the failure belongs to the ad currently being tried
                if (currentIndex >= adWrappers.size() || !adWrappers.get(currentIndex).adId.equals(banner.getAdId())) {
                    return;
                }
                loadingBanner = null;
                // With three wrappers, a failure at index 0 moves to index 1; if that loads, index
                // 2 is never tried.
                currentIndex++;
                if (currentIndex < adWrappers.size()) {
                    loadNext(activity, adWrappers, size, listener);
                }
            }

            @Override
            public void onAdClicked(BaseBanner banner) {
            }
        });
        // A null from AdFactory skips straight to the next wrapper, with one recursive call per
        // skipped entry.
        if (loadingBanner == null) {
            currentIndex++;
            loadNext(activity, adWrappers, size, listener);
        }
    }
}
