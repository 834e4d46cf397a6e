/*
 * Drives the AdFactory singleton one platform at a time for each ad kind. Each case serves a
 * creative under a platform-specific id, loads it, runs the main looper and checks both the
 * adapter class and what the listener logged. A second load with the id "none", which is never
 * served, exercises the failure path. In each test the platform array and the adapter list are
 * paired by index, so their orders must match. AD_FB is absent from the rewarded list and AD_UNITY
 * from the native list; WaterfallTest shows the factory builds neither.
 */
package com.mopub.mobileads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.free.music.mp3.song.download.alice.R;
import com.mopub.mobileads.banner.AdmobBanner;
import com.mopub.mobileads.banner.BaseBanner;
import com.mopub.mobileads.banner.FbBanner;
import com.mopub.mobileads.banner.MopubBanner;
import com.mopub.mobileads.banner.UnityBanner;
import com.mopub.mobileads.banner.VuBanner;
import com.mopub.mobileads.interstitial.AdInterstitial;
import com.mopub.mobileads.interstitial.AdmobInterstitial;
import com.mopub.mobileads.interstitial.BaseInterstitial;
import com.mopub.mobileads.interstitial.FbInterstitial;
import com.mopub.mobileads.interstitial.MopubInterstitial;
import com.mopub.mobileads.interstitial.UnityInterstitial;
import com.mopub.mobileads.interstitial.VuInterstitial;
import com.mopub.mobileads.model.AdWrapper;
import com.mopub.mobileads.nativead.AdmobNative;
import com.mopub.mobileads.nativead.BaseNative;
import com.mopub.mobileads.nativead.FbNative;
import com.mopub.mobileads.nativead.FbNativeBanner;
import com.mopub.mobileads.nativead.MopubNative;
import com.mopub.mobileads.nativead.VuNative;
import com.mopub.mobileads.rewarded.AdmobRewardedVideo;
import com.mopub.mobileads.rewarded.BaseRewardedVideo;
import com.mopub.mobileads.rewarded.MopubRewardedVideo;
import com.mopub.mobileads.rewarded.UnityRewardedVideo;
import com.mopub.mobileads.rewarded.VuRewardedVideo;
import com.music.alice.AdTestCase;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import adserver.AdServer;

/** AdFactory makes one adapter per platform, or none when ads are off; each loads, shows and fails. */
public class AdaptersTest extends AdTestCase {

    private final AdFactory factory = AdFactory.getInstance();

    /**
     * Registers a creative whose title, body and button texts end in the platform number and
     * returns its id; for a platform value of 3 that is id "ad3" with "Title 3", "Body 3" and "Go
     * 3".
     */
    private static String serve(int platform) {
        String id = "ad" + platform;
        AdServer.serve(id, "Title " + platform, "Body " + platform, "Go " + platform);
        return id;
    }

    @Test
    public void switchOffOrEmptyIdLoadsNothing() {
        // A creative is served first so that each null below comes from the switch and not from a
        // missing ad.
        String id = serve(AdFactory.AD_FB);
        AdFactory.adEnable = false;
        assertNull(factory.loadBanner(activity, AdFactory.AD_FB, id, BaseBanner.BANNER_ADAPTIVE, bannerLog()));
        assertNull(factory.loadInterstitial(activity, AdFactory.AD_FB, id, interstitialLog()));
        assertNull(factory.loadNative(activity, AdFactory.AD_FB, id, nativeLog()));
        // AD_GG is used for the rewarded call because the factory has no AD_FB rewarded adapter,
        // so this null can only come from the switch.
        assertNull(factory.loadRewardedVideo(activity, AdFactory.AD_GG, serve(AdFactory.AD_GG), rewardedLog()));
        assertFalse(new AdInterstitial(Collections.singletonList(new AdWrapper(AdFactory.AD_FB, id))).load(activity, interstitialLog()));

        AdFactory.adEnable = true;
        // With ads back on, an empty id, or AD_FB_NB used as a banner platform, still gives null.
        assertNull(factory.loadInterstitial(activity, AdFactory.AD_FB, "", interstitialLog()));
        assertNull(factory.loadBanner(activity, AdFactory.AD_FB_NB, id, BaseBanner.BANNER_ADAPTIVE, bannerLog()));
        // Running the looper shows that none of these calls queued a callback, since the log stays
        // empty.
        idle();
        assertTrue(log.isEmpty());
    }

    @Test
    public void interstitialsLoadShowCloseAndFail() {
        int[] platforms = {AdFactory.AD_FB, AdFactory.AD_GG, AdFactory.AD_VUNGLE, AdFactory.AD_MOPUB, AdFactory.AD_UNITY};
        List<Class<?>> adapters = Arrays.asList(FbInterstitial.class, AdmobInterstitial.class, VuInterstitial.class,
                MopubInterstitial.class, UnityInterstitial.class);
        for (int i = 0; i < platforms.length; i++) {
            BaseInterstitial ad = factory.loadInterstitial(activity, platforms[i], serve(platforms[i]), interstitialLog());
            assertEquals(adapters.get(i), ad.getClass());
            // Adapters report their load from the looper, so isAdLoaded turns true only after
            // idle.
            idle();
            assertTrue(ad.isAdLoaded());
            ad.showAd();
            idle();
            // A shown ad is used up: once its close has been delivered it no longer counts as
            // loaded.
            assertFalse(ad.isAdLoaded());
            ad.destroy();
            // Nothing is served under "none", so this load ends in the error entry; destroying it
            // adds nothing to the log.
            BaseInterstitial missing = factory.loadInterstitial(activity, platforms[i], "none", interstitialLog());
            idle();
            missing.destroy();
            String name = adapters.get(i).getSimpleName();
            // For AD_FB this expects "loaded FbInterstitial", "closed FbInterstitial" and "error
            // FbInterstitial", in that order.
            assertEquals(Arrays.asList("loaded " + name, "closed " + name, "error " + name), log);
            log.clear();
        }
    }

    @Test
    public void vungleInterstitialReportsAFailedPlayAsClosed() {
        VuInterstitial ad = (VuInterstitial) factory.loadInterstitial(activity, AdFactory.AD_VUNGLE,
                serve(AdFactory.AD_VUNGLE), interstitialLog());
        idle();
        // The second show comes after the first has used the ad up; the adapter reports that
        // failed play as a close, so the log holds two close entries.
        ad.show();
        ad.show();
        idle();
        assertEquals(Arrays.asList("loaded VuInterstitial", "closed VuInterstitial", "closed VuInterstitial"), log);
    }

    @Test
    public void rewardedVideosLoadRewardCloseAndFail() {
        int[] platforms = {AdFactory.AD_GG, AdFactory.AD_VUNGLE, AdFactory.AD_MOPUB, AdFactory.AD_UNITY};
        List<Class<?>> adapters = Arrays.asList(AdmobRewardedVideo.class, VuRewardedVideo.class, MopubRewardedVideo.class,
                UnityRewardedVideo.class);
        for (int i = 0; i < platforms.length; i++) {
            BaseRewardedVideo ad = factory.loadRewardedVideo(activity, platforms[i], serve(platforms[i]), rewardedLog());
            assertEquals(adapters.get(i), ad.getClass());
            idle();
            ad.showAd();
            idle();
            // isRewarded is checked only after the looper has run the show, since the reward
            // arrives as a callback.
            assertTrue(ad.isRewarded());
            ad.destroy();
            BaseRewardedVideo missing = factory.loadRewardedVideo(activity, platforms[i], "none", rewardedLog());
            idle();
            missing.destroy();
            String name = adapters.get(i).getSimpleName();
            // The reward entry comes before the close, which is the order AdRewardedDialog relies
            // on when it checks isRewarded in onAdClosed.
            assertEquals(Arrays.asList("loaded " + name, "reward " + name, "closed " + name, "error " + name), log);
            log.clear();
        }
    }

    @Test
    public void bannersLoadShowAndFail() {
        int[] platforms = {AdFactory.AD_FB, AdFactory.AD_GG, AdFactory.AD_VUNGLE, AdFactory.AD_MOPUB, AdFactory.AD_UNITY};
        List<Class<?>> adapters = Arrays.asList(FbBanner.class, AdmobBanner.class, VuBanner.class, MopubBanner.class,
                UnityBanner.class);
        for (int i = 0; i < platforms.length; i++) {
            BaseBanner banner = factory.loadBanner(activity, platforms[i], serve(platforms[i]), BaseBanner.BANNER_ADAPTIVE, bannerLog());
            assertEquals(adapters.get(i), banner.getClass());
            idle();
            FrameLayout slot = new FrameLayout(activity);
            // show puts the banner view into the slot, and its only text is the served title.
            banner.show(slot);
            assertEquals(Collections.singletonList("Title " + platforms[i]), texts(slot));
            banner.destroy();
            // The returned banner is dropped; the failure is seen only through the error entry in
            // the log.
            factory.loadBanner(activity, platforms[i], "none", BaseBanner.BANNER_ADAPTIVE, bannerLog());
            idle();
            String name = adapters.get(i).getSimpleName();
            assertEquals(Arrays.asList("loaded " + name, "error " + name), log);
            log.clear();
        }
    }

    @Test
    public void nativesRenderTheirCreativeAndFail() {
        int[] platforms = {AdFactory.AD_FB, AdFactory.AD_FB_NB, AdFactory.AD_GG, AdFactory.AD_VUNGLE, AdFactory.AD_MOPUB};
        List<Class<?>> adapters = Arrays.asList(FbNative.class, FbNativeBanner.class, AdmobNative.class, VuNative.class,
                MopubNative.class);
        for (int i = 0; i < platforms.length; i++) {
            int p = platforms[i];
            BaseNative ad = factory.loadNative(activity, p, serve(p), nativeLog());
            assertEquals(adapters.get(i), ad.getClass());
            idle();
            // The creative is rendered into a freshly inflated R.layout.c8 with the argument 3,
            // and the result must contain all three served texts.
            View rendered = ad.render(LayoutInflater.from(activity).inflate(R.layout.c8, null), 3);
            assertTrue(texts(rendered).containsAll(Arrays.asList("Title " + p, "Body " + p, "Go " + p)));
            // For AD_VUNGLE the returned view itself must carry the id R.id.hv.
            if (p == AdFactory.AD_VUNGLE) {
                assertEquals(R.id.hv, rendered.getId());
            }
            // AD_FB_NB also renders when given a null view and 0, and it still shows the title.
            if (p == AdFactory.AD_FB_NB) {
                assertTrue(texts(ad.render(null, 0)).contains("Title " + p));
            }
            factory.loadNative(activity, p, "none", nativeLog());
            idle();
            String name = adapters.get(i).getSimpleName();
            assertEquals(Arrays.asList("loaded " + name, "error " + name), log);
            log.clear();
        }
    }
}
