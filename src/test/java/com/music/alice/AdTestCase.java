/*
 * Each test begins by resetting shared static state, driving the screen through create, start and
 * resume, and draining the main looper. Helpers run queued main-thread work, collect the texts a
 * view tree shows and gather Unity Ads errors for one placement. The four listener factories all
 * append "event ClassName" to the one log list, so a test can compare callback order across ad
 * kinds with a single assertEquals.
 */
package com.music.alice;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mopub.mobileads.AdFactory;
import com.mopub.mobileads.banner.BannerListener;
import com.mopub.mobileads.banner.BaseBanner;
import com.mopub.mobileads.interstitial.BaseInterstitial;
import com.mopub.mobileads.interstitial.InterstitialListener;
import com.mopub.mobileads.nativead.BaseNative;
import com.mopub.mobileads.nativead.NativeListener;
import com.mopub.mobileads.rewarded.BaseRewardedVideo;
import com.mopub.mobileads.rewarded.RewardedAdListener;
import com.music.alice.bean.ConfigBean;
import com.music.alice.libad.AdManager;
import com.music.alice.myactivity.AlGenresActivity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import adserver.AdServer;

/**
 * Starts the app on its launcher screen with a fresh AdManager (a singleton that outlives a test
 * in Robolectric's sandbox) and an empty AdServer; the listeners write what they hear to log.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestCase {

    /**
     * Kept so tests can stop and restart the screen, as the foreground case in AdManagerTest does.
     */
    protected ActivityController<AlGenresActivity> controller;
    protected AlGenresActivity activity;
    protected AdManager ads;
    /**
     * Shared by every listener this class makes and filled in callback order; each test instance
     * starts with it empty.
     */
    protected final List<String> log = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        Field instance = AdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the target object is null; clearing it keeps the getInstance
        // call below from handing back the previous test's manager.
        instance.set(null, null);
        ads = AdManager.getInstance();
        AdServer.clear();
        // AdaptersTest turns the global switch off, so each test puts it back on.
        AdFactory.adEnable = true;
        // Tests set dl_pop and se_pop on the static config, so a new ConfigBean puts both back to
        // 0.
        App.config = new ConfigBean();
        // setup runs the activity through create, start and resume, so the app sees one started,
        // resumed screen.
        controller = Robolectric.buildActivity(AlGenresActivity.class).setup();
        activity = controller.get();
        idle();
    }

    protected static void idle() {
        // Runs only tasks that are due now; delayed ones need idleFor with a duration, as the open
        // interstitial case does after its loading dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown in a view tree. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Buttons are TextViews too, so button labels such as "Go 3" are collected.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            // Children are visited depth first in index order, so texts come out in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The no-fill errors that Unity Ads reports for a placement. */
    protected static List<String> unityNoFills(final String placementId) {
        final List<String> errors = new ArrayList<>();
        // The listener is added to UnityAds for the rest of the test, and the returned list keeps
        // filling as errors arrive.
        UnityAds.addListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placement) {
            }

            @Override
            public void onUnityAdsStart(String placement) {
            }

            @Override
            public void onUnityAdsFinish(String placement, UnityAds.FinishState state) {
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                // The leading space makes "pass" match a message ending in " pass" but not one
                // ending in " bypass".
                if (message.endsWith(" " + placementId)) {
                    errors.add(message);
                }
            }
        });
        return errors;
    }

    private static String name(Object ad) {
        // The simple class name, without its package, gives log entries such as "loaded
        // FbInterstitial".
        return ad.getClass().getSimpleName();
    }

    protected InterstitialListener interstitialLog() {
        return new InterstitialListener() {
            @Override
            public void onAdLoaded(BaseInterstitial ad) {
                log.add("loaded " + name(ad));
            }

            @Override
            public void onError(BaseInterstitial ad, Object error) {
                log.add("error " + name(ad));
            }

            @Override
            public void onAdClosed(BaseInterstitial ad) {
                log.add("closed " + name(ad));
            }
        };
    }

    protected BannerListener bannerLog() {
        return new BannerListener() {
            @Override
            public void onAdLoaded(BaseBanner banner) {
                log.add("loaded " + name(banner));
            }

            @Override
            public void onError(BaseBanner banner, Object error) {
                log.add("error " + name(banner));
            }
        };
    }

    protected NativeListener nativeLog() {
        return new NativeListener() {
            @Override
            public void onAdLoaded(BaseNative ad) {
                log.add("loaded " + name(ad));
            }

            @Override
            public void onError(BaseNative ad, Object error) {
                log.add("error " + name(ad));
            }
        };
    }

    protected RewardedAdListener rewardedLog() {
        return new RewardedAdListener() {
            @Override
            public void onAdLoaded(BaseRewardedVideo ad) {
                log.add("loaded " + name(ad));
            }

            @Override
            public void onError(BaseRewardedVideo ad, Object error) {
                log.add("error " + name(ad));
            }

            @Override
            public void onReward(BaseRewardedVideo ad) {
                log.add("reward " + name(ad));
            }

            @Override
            public void onAdClosed(BaseRewardedVideo ad) {
                log.add("closed " + name(ad));
            }
        };
    }
}
