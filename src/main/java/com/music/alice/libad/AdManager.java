/*
 * Builds and owns every ad slot the app shows: three interstitials (open, download, search), two
 * banners, a rewarded video and a native list. It is created lazily as a singleton. The
 * constructor pairs each network constant with an id from AdConstants into one list per slot and
 * hands each list to a library ad object. Callers load a slot with an Activity and show it later.
 * If the open interstitial is requested before it has loaded, pendingShow records the request so
 * showPendingInterstitial can show it later. Download and search shows are throttled by counters
 * in PrefsUtils and intervals in App.config.
 */
package com.music.alice.libad;

import android.app.Activity;
import android.content.Context;

import com.mopub.mobileads.AdFactory;
import com.mopub.mobileads.banner.AdBanner;
import com.mopub.mobileads.banner.BannerListener;
import com.mopub.mobileads.banner.BaseBanner;
import com.mopub.mobileads.interstitial.AdInterstitial;
import com.mopub.mobileads.interstitial.BaseInterstitial;
import com.mopub.mobileads.interstitial.InterstitialListener;
import com.mopub.mobileads.model.AdWrapper;
import com.mopub.mobileads.rewarded.AdRewardedVideo;
import com.mopub.mobileads.rewarded.BaseRewardedVideo;
import com.mopub.mobileads.rewarded.RewardedAdListener;
import com.music.alice.App;
import com.music.alice.bean.Music;
import com.music.alice.utils.AdRewardedDialog;
import com.music.alice.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    /**
     * Declared volatile so that the double-checked locking in getInstance never hands another
     * thread a partly built object.
     */
    private static volatile AdManager instance;

    /**
     * Each list is filled once in the constructor, in the order the library ad objects receive it.
     */
    private List<AdWrapper> openWrappers = new ArrayList<>();
    private List<AdWrapper> downloadWrappers = new ArrayList<>();
    private List<AdWrapper> searchWrappers = new ArrayList<>();
    private List<AdWrapper> banner1Wrappers = new ArrayList<>();
    private List<AdWrapper> banner2Wrappers = new ArrayList<>();
    private List<AdWrapper> rewardedWrappers = new ArrayList<>();
    /**
     * Public and not passed to any ad object in this class.
     */
    public List<AdWrapper> nativeWrappers = new ArrayList<>();

    /**
     * Set when the open interstitial is requested before it has loaded. It is cleared once that
     * show is attempted or dropped.
     */
    private boolean pendingShow = false;

    private AdInterstitial openInterstitial;
    private AdInterstitial downloadInterstitial;
    private AdInterstitial searchInterstitial;
    private AdBanner banner1;
    private AdBanner banner2;
    private AdRewardedVideo rewardedVideo;
    /**
     * The single target for rewarded callbacks. It is replaced on each set, not added to.
     */
    private RewardedAdListener rewardedListener;

    private AdManager() {
        openWrappers.clear();
        openWrappers.add(new AdWrapper(AdFactory.AD_FB, AdConstants.fbOpenPlacementId));
        openWrappers.add(new AdWrapper(AdFactory.AD_VUNGLE, AdConstants.openUnitId));
        openWrappers.add(new AdWrapper(AdFactory.AD_UNITY, AdConstants.videoKey));
        openWrappers.add(new AdWrapper(AdFactory.AD_MOPUB, AdConstants.openHashId));
        openInterstitial = new AdInterstitial(openWrappers);

        downloadWrappers.clear();
        downloadWrappers.add(new AdWrapper(AdFactory.AD_FB, AdConstants.fbDownloadPlacementId));
        downloadWrappers.add(new AdWrapper(AdFactory.AD_VUNGLE, AdConstants.downloadUnitId));
        downloadWrappers.add(new AdWrapper(AdFactory.AD_UNITY, AdConstants.downloadKey));
        downloadWrappers.add(new AdWrapper(AdFactory.AD_MOPUB, AdConstants.downloadHashId));
        downloadInterstitial = new AdInterstitial(downloadWrappers);

        searchWrappers.clear();
        searchWrappers.add(new AdWrapper(AdFactory.AD_FB, AdConstants.fbSearchPlacementId));
        searchWrappers.add(new AdWrapper(AdFactory.AD_VUNGLE, AdConstants.searchUnitId));
        searchWrappers.add(new AdWrapper(AdFactory.AD_UNITY, AdConstants.searchKey));
        searchWrappers.add(new AdWrapper(AdFactory.AD_MOPUB, AdConstants.searchHashId));
        searchInterstitial = new AdInterstitial(searchWrappers);

        banner1Wrappers.clear();
        banner1Wrappers.add(new AdWrapper(AdFactory.AD_FB, AdConstants.fbBanner1PlacementId));
        banner1Wrappers.add(new AdWrapper(AdFactory.AD_VUNGLE, AdConstants.banner1UnitId));
        banner1Wrappers.add(new AdWrapper(AdFactory.AD_UNITY, AdConstants.banner1Key));
        banner1Wrappers.add(new AdWrapper(AdFactory.AD_MOPUB, AdConstants.banner1HashId));
        // Banners are built without wrappers. Their lists are passed on each loadBanner1 or
        // loadBanner2 call.
        banner1 = new AdBanner();

        banner2Wrappers.clear();
        banner2Wrappers.add(new AdWrapper(AdFactory.AD_FB, AdConstants.fbBanner2PlacementId));
        banner2Wrappers.add(new AdWrapper(AdFactory.AD_VUNGLE, AdConstants.banner2UnitId));
        banner2Wrappers.add(new AdWrapper(AdFactory.AD_UNITY, AdConstants.banner2Key));
        banner2Wrappers.add(new AdWrapper(AdFactory.AD_MOPUB, AdConstants.banner2HashId));
        banner2 = new AdBanner();

        rewardedWrappers.clear();
        // The rewarded slot starts with AD_GG and the AdMob id instead of FB.
        rewardedWrappers.add(new AdWrapper(AdFactory.AD_GG, AdConstants.admobRewardedId));
        rewardedWrappers.add(new AdWrapper(AdFactory.AD_VUNGLE, AdConstants.rewardUnitId));
        rewardedWrappers.add(new AdWrapper(AdFactory.AD_UNITY, AdConstants.rewardedVideoKey));
        rewardedWrappers.add(new AdWrapper(AdFactory.AD_MOPUB, AdConstants.rewardedHashId));
        rewardedVideo = new AdRewardedVideo(rewardedWrappers);

        nativeWrappers.clear();
        nativeWrappers.add(new AdWrapper(AdFactory.AD_FB, AdConstants.fbNativeFirstId));
        // The native list has two FB entries and no Unity entry.
        nativeWrappers.add(new AdWrapper(AdFactory.AD_FB_NB, AdConstants.fbNativeSecondId));
        nativeWrappers.add(new AdWrapper(AdFactory.AD_VUNGLE, AdConstants.nativeUnitId));
        nativeWrappers.add(new AdWrapper(AdFactory.AD_MOPUB, AdConstants.nativeHashId));
    }

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }

        return instance;
    }

    private void showDownloadInterstitial() {
        downloadInterstitial.tryShow();
    }

    /**
     * The ad must be loaded. A se_pop of zero or less allows every search and also avoids a modulo
     * by zero. With se_pop 3, counts 3, 6 and 9 pass, while count 4 gives 4 % 3 = 1 and returns
     * false.
     */
    public boolean isSearchInterstitialReady() {
        return searchInterstitial.isAdLoaded() && (App.config.se_pop <= 0 ||
                PrefsUtils.getSearchCount() % App.config.se_pop == 0L);
    }

    public void showPendingInterstitial() {
        if (!pendingShow || !App.getInstance().isInForeground()) {
            return;
        }
        // The flag is cleared before the checks below, so a null activity or an AdActivity drops
        // the pending show instead of keeping it for a later call.
        pendingShow = false;
        Activity activity = App.getInstance().getCurrentActivity();

        if (activity == null) {
            return;
        }
        // Skips showing while Google Mobile Ads' own AdActivity is in front.
        if ("com.google.android.gms.ads.AdActivity".equals(activity.getClass().getName())) {
            return;
        }

        openInterstitial.tryShow(activity);
    }

    public void maybeShowDownloadInterstitial() {
        // Subtracting one makes the first download qualify. With dl_pop 3, counts 1, 4 and 7 show,
        // and count 2 gives 1 % 3 = 1, so it does not.
        if (App.config.dl_pop <= 0 || (PrefsUtils.getDownloadCount() - 1) % App.config.dl_pop == 0L) {
            AdManager.getInstance().showDownloadInterstitial();
        }
    }

    public void showSearchInterstitial() {
        searchInterstitial.tryShow();
    }

    public boolean loadOpenInterstitial(Activity activity, InterstitialListener adListener) {
        return openInterstitial.load(activity, adListener);
    }

    public void loadRewardedVideo(Activity activity) {
        // The forwarding listener reads rewardedListener when each callback fires, not when load
        // is called. A listener set after load still gets the events, and a null listener drops
        // them.
        rewardedVideo.load(activity, 2, new RewardedAdListener() {
            @Override
            public void onAdClosed(BaseRewardedVideo baseRewardedVideo) {
                if (rewardedListener != null) {
                    rewardedListener.onAdClosed(baseRewardedVideo);
                }
            }

            @Override
            public void onAdLoaded(BaseRewardedVideo baseRewardedVideo) {
                if (rewardedListener != null) {
                    rewardedListener.onAdLoaded(baseRewardedVideo);
                }
            }

            @Override
            public void onError(BaseRewardedVideo baseRewardedVideo, Object error) {
                if (rewardedListener != null) {
                    rewardedListener.onError(baseRewardedVideo, error);
                }
            }

            @Override
            public void onReward(BaseRewardedVideo baseRewardedVideo) {
                if (rewardedListener != null) {
                    rewardedListener.onReward(baseRewardedVideo);
                }
            }
        });
    }

    public boolean isInterstitialLoaded() {
        return openInterstitial.isAdLoaded();
    }

    public void loadBanner2(Activity activity, BannerListener bannerListener) {
        banner2.load(activity, banner2Wrappers, BaseBanner.BANNER_ADAPTIVE, bannerListener);
    }

    /**
     * If the ad is not ready yet, the show is deferred to showPendingInterstitial instead of being
     * lost.
     */
    public void showOpenInterstitial(Context context) {
        if (isInterstitialLoaded()) {
            pendingShow = false;
            openInterstitial.tryShow(context);
        } else {
            // shown later from showPendingInterstitial once loaded
            pendingShow = true;
        }
    }

    public void loadSearchInterstitial(final Activity activity) {
        // After each close, the slot reloads with the same activity for as long as se_pop stays
        // positive. A config of zero or less ends the chain. No other callback is overridden.
        searchInterstitial.load(activity, 2, new InterstitialListener() {
            @Override
            public void onAdClosed(BaseInterstitial baseInterstitial) {
                if (App.config.se_pop > 0) {
                    loadSearchInterstitial(activity);
                }
            }
        });
    }

    public void loadDownloadInterstitial(final Activity activity) {
        downloadInterstitial.load(activity, 2, new InterstitialListener() {
            @Override
            public void onAdClosed(BaseInterstitial baseInterstitial) {
                // Keeps the download slot reloaded after each close while dl_pop is positive.
                if (App.config.dl_pop > 0) {
                    loadDownloadInterstitial(activity);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null stops forwarding.
     */
    public void setRewardedAdListener(RewardedAdListener rewardedAdListener) {
        rewardedListener = rewardedAdListener;
    }

    public void showRewardedDialog(Activity activity, Music music, AdRewardedDialog.OnRewardCallback onRewardCallback) {
        // Each call builds a new dialog around the same shared rewardedVideo.
        new AdRewardedDialog(rewardedVideo, onRewardCallback).show(activity, music);
    }

    public void loadBanner1(Activity activity, BannerListener bannerListener) {
        banner1.load(activity, banner1Wrappers, BaseBanner.BANNER_ADAPTIVE, bannerListener);
    }
}
