/*
 * A lazily created singleton that builds ad objects for banner, interstitial, native and
 * rewarded-video formats and starts loading them. Each load method picks a concrete class from a
 * numeric network type, attaches the caller's listener, then calls loadAd before returning the
 * object. The result is null when the global adEnable switch is off, when the unit id is null or
 * empty, or when the type has no class for that format, so callers must null-check it.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mopub.mobileads.banner.AdmobBanner;
import com.mopub.mobileads.banner.BannerListener;
import com.mopub.mobileads.banner.BaseBanner;
import com.mopub.mobileads.banner.FbBanner;
import com.mopub.mobileads.banner.MopubBanner;
import com.mopub.mobileads.banner.UnityBanner;
import com.mopub.mobileads.banner.VuBanner;
import com.mopub.mobileads.interstitial.AdmobInterstitial;
import com.mopub.mobileads.interstitial.BaseInterstitial;
import com.mopub.mobileads.interstitial.FbInterstitial;
import com.mopub.mobileads.interstitial.InterstitialListener;
import com.mopub.mobileads.interstitial.MopubInterstitial;
import com.mopub.mobileads.interstitial.UnityInterstitial;
import com.mopub.mobileads.interstitial.VuInterstitial;
import com.mopub.mobileads.nativead.AdmobNative;
import com.mopub.mobileads.nativead.BaseNative;
import com.mopub.mobileads.nativead.FbNative;
import com.mopub.mobileads.nativead.FbNativeBanner;
import com.mopub.mobileads.nativead.MopubNative;
import com.mopub.mobileads.nativead.NativeListener;
import com.mopub.mobileads.nativead.VuNative;
import com.mopub.mobileads.rewarded.AdmobRewardedVideo;
import com.mopub.mobileads.rewarded.BaseRewardedVideo;
import com.mopub.mobileads.rewarded.MopubRewardedVideo;
import com.mopub.mobileads.rewarded.RewardedAdListener;
import com.mopub.mobileads.rewarded.UnityRewardedVideo;
import com.mopub.mobileads.rewarded.VuRewardedVideo;

public class AdFactory {
    /**
     * Network type codes shared by all load methods, though not every format supports every code.
     * AD_FB_NB works only for native ads, AD_UNITY is not handled for native ads, and AD_FB is not
     * handled for rewarded video.
     */
    public static final int AD_FB = 1;
    public static final int AD_GG = 2;
    public static final int AD_FB_NB = 3;
    public static final int AD_VUNGLE = 10;
    public static final int AD_MOPUB = 12;
    public static final int AD_UNITY = 13;
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a half-built instance.
     */
    private static volatile AdFactory instance;
    /**
     * Read on every load call. When false, each load method returns null without creating an ad.
     */
    public static boolean adEnable = true;

    private AdFactory() {
    }

    public static AdFactory getInstance() {
        // The first check skips locking once the instance exists. The second check, made under the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AdFactory.class) {
                if (instance == null) {
                    instance = new AdFactory();
                }
            }
        }
        return instance;
    }

    /**
     * type is a long compared against the int constants by widening. adId is passed through to the
     * banner constructor, not used for choosing the class.
     */
    public BaseBanner loadBanner(Activity activity, long type, String id, int adId, BannerListener listener) {
        BaseBanner baseBanner = null;
        // Example: loadBanner(activity, 13, "", 0, l) returns null because the id is empty, even
        // though 13 is the Unity code.
        if (adEnable && !TextUtils.isEmpty(id)) {
            if (type == AD_GG) {
                baseBanner = new AdmobBanner(activity, id, adId);
            } else if (type == AD_FB) {
                baseBanner = new FbBanner(activity, id, adId);
            } else if (type == AD_MOPUB) {
                baseBanner = new MopubBanner(activity, id, adId);
            } else if (type == AD_UNITY) {
                baseBanner = new UnityBanner(activity, id, adId);
            } else if (type == AD_VUNGLE) {
                baseBanner = new VuBanner(activity, id, adId);
            }

            // An unmatched type leaves the result null, so neither the listener is set nor a load
            // is started.
            if (baseBanner != null) {
                // The listener is attached before loadAd so it is in place for any callback that
                // loading triggers.
                baseBanner.setListener(listener);
                baseBanner.loadAd();
            }
        }

        return baseBanner;
    }

    /**
     * The network type itself is passed as the third constructor argument of every interstitial.
     */
    public BaseInterstitial loadInterstitial(Activity activity, int adType, String id, InterstitialListener listener) {
        BaseInterstitial baseInterstitial = null;
        if (adEnable && !TextUtils.isEmpty(id)) {
            if (adType == AD_GG) {
                baseInterstitial = new AdmobInterstitial(activity, id, adType);
            } else if (adType == AD_FB) {
                baseInterstitial = new FbInterstitial(activity, id, adType);
            } else if (adType == AD_VUNGLE) {
                baseInterstitial = new VuInterstitial(activity, id, adType);
            } else if (adType == AD_MOPUB) {
                baseInterstitial = new MopubInterstitial(activity, id, adType);
            } else if (adType == AD_UNITY) {
                baseInterstitial = new UnityInterstitial(activity, id, adType);
            }

            if (baseInterstitial != null) {
                baseInterstitial.setListener(listener);
                baseInterstitial.loadAd();
            }
        }

        return baseInterstitial;
    }

    /**
     * This method takes a Context instead of an Activity. Passing AD_UNITY returns null because no
     * native class is mapped to it.
     */
    public BaseNative loadNative(Context activity, int adType, String id, NativeListener listener) {
        BaseNative baseAd = null;
        if (adEnable && !TextUtils.isEmpty(id)) {
            if (adType == AD_FB) {
                baseAd = new FbNative(activity, id);
            } else if (adType == AD_GG) {
                baseAd = new AdmobNative(activity, id);
            } else if (adType == AD_FB_NB) {
                baseAd = new FbNativeBanner(activity, id);
            } else if (adType == AD_VUNGLE) {
                baseAd = new VuNative(activity, id);
            } else if (adType == AD_MOPUB) {
                baseAd = new MopubNative(activity, id);
            }

            if (baseAd != null) {
                baseAd.setListener(listener);
                baseAd.loadAd();
            }
        }

        return baseAd;
    }

    /**
     * The native-banner and Facebook codes have no rewarded class here, so passing them returns
     * null.
     */
    public BaseRewardedVideo loadRewardedVideo(Activity activity, long adType, String id, RewardedAdListener listener) {
        BaseRewardedVideo rewardedAd = null;
        if (adEnable && !TextUtils.isEmpty(id)) {
            if (adType == AD_GG) {
                rewardedAd = new AdmobRewardedVideo(activity, id);
            } else if (adType == AD_VUNGLE) {
                rewardedAd = new VuRewardedVideo(activity, id);
            } else if (adType == AD_MOPUB) {
                rewardedAd = new MopubRewardedVideo(activity, id);
            } else if (adType == AD_UNITY) {
                rewardedAd = new UnityRewardedVideo(activity, id);
            }

            if (rewardedAd != null) {
                rewardedAd.setListener(listener);
                rewardedAd.loadAd();
            }
        }

        return rewardedAd;
    }

}
