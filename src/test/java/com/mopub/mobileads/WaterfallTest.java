/*
 * Builds waterfalls of AdWrapper entries directly and checks which single callback each one
 * reports. Creatives are served under short ids and "none" is left unserved, so each entry's
 * outcome is fixed before loading, and idle then runs all posted callbacks. The cases cover the
 * parallel interstitial load, the extra passes of the sequential load, a banner restarted while
 * loading, and entries the factory cannot build.
 */
package com.mopub.mobileads;

import static org.junit.Assert.assertEquals;

import com.mopub.mobileads.banner.AdBanner;
import com.mopub.mobileads.banner.BaseBanner;
import com.mopub.mobileads.interstitial.AdInterstitial;
import com.mopub.mobileads.model.AdWrapper;
import com.mopub.mobileads.nativead.AdNative;
import com.mopub.mobileads.rewarded.AdRewardedVideo;
import com.music.alice.AdTestCase;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import adserver.AdServer;

/** The parallel interstitial load and the waterfalls' rules. */
public class WaterfallTest extends AdTestCase {

    private static List<AdWrapper> wrappers(AdWrapper... wrappers) {
        return Arrays.asList(wrappers);
    }

    @Test
    public void parallelLoadReportsTheFirstAdOnceAndShowsInWrapperOrder() {
        AdServer.serve("mopub", "MoPub", "Body", "Go");
        AdServer.serve("facebook", "Facebook", "Body", "Go");
        AdInterstitial interstitial = new AdInterstitial(wrappers(new AdWrapper(AdFactory.AD_MOPUB, "mopub"),
                new AdWrapper(AdFactory.AD_FB, "facebook"), new AdWrapper(AdFactory.AD_GG, "none")));
        interstitial.loadParallel(activity, interstitialLog());
        idle();
        // MoPub and Facebook both fill, yet only one load is reported, and it names the first
        // entry.
        assertEquals(Collections.singletonList("loaded MopubInterstitial"), log);

        // tryShow shows the MoPub ad, which is first in list order, and its close follows the load
        // in the log.
        interstitial.tryShow();
        idle();
        assertEquals(Arrays.asList("loaded MopubInterstitial", "closed MopubInterstitial"), log);
    }

    @Test
    public void parallelLoadReportsAnErrorOnlyAfterAllFailed() {
        new AdInterstitial(wrappers(new AdWrapper(AdFactory.AD_FB, "none"), new AdWrapper(AdFactory.AD_GG, "none"),
                new AdWrapper(AdFactory.AD_MOPUB, "none"))).loadParallel(activity, interstitialLog());
        idle();
        // Three failures give a single error, reported for the last entry in the list.
        assertEquals(Collections.singletonList("error MopubInterstitial"), log);
    }

    @Test
    public void sequentialLoadGivesUpAfterItsExtraPasses() {
        List<String> noFills = unityNoFills("pass");
        new AdInterstitial(wrappers(new AdWrapper(AdFactory.AD_UNITY, "pass"), new AdWrapper(AdFactory.AD_FB, "none")))
                .load(activity, 1, interstitialLog());
        idle();
        assertEquals(2, noFills.size());
        assertEquals(Collections.singletonList("error FbInterstitial"), log);
    }

    @Test
    public void bannerIgnoresAnErrorFromAnAdItNoLongerTries() {
        AdServer.serve("vungle", "Vungle", "Body", "Go");
        AdServer.serve("mopub", "MoPub", "Body", "Go");
        List<AdWrapper> list = wrappers(new AdWrapper(AdFactory.AD_FB, "none"), new AdWrapper(AdFactory.AD_VUNGLE, "vungle"),
                new AdWrapper(AdFactory.AD_MOPUB, "mopub"));
        AdBanner banner = new AdBanner();
        banner.load(activity, list, BaseBanner.BANNER_ADAPTIVE, bannerLog());
        // The second load starts while the first is still in flight. Facebook's failure from the
        // first run is not reported, and Vungle fills, so MoPub is never reached. Only one load
        // appears in the log.
        banner.load(activity, list, BaseBanner.BANNER_ADAPTIVE, bannerLog());
        idle();
        assertEquals(Collections.singletonList("loaded VuBanner"), log);
    }

    @Test
    public void waterfallsMoveOnPastAnEntryTheFactoryCannotMake() {
        AdServer.serve("mopub", "MoPub", "Body", "Go");
        AdWrapper mopub = new AdWrapper(AdFactory.AD_MOPUB, "mopub");
        // AD_FB_NB as a banner and AD_FB with an empty id give no adapter, so the waterfall moves
        // on to MoPub; the same holds below for AD_FB_NB interstitials, AD_UNITY natives and AD_FB
        // rewarded videos.
        new AdBanner().load(activity, wrappers(new AdWrapper(AdFactory.AD_FB_NB, "banner"), new AdWrapper(AdFactory.AD_FB, ""), mopub),
                BaseBanner.BANNER_ADAPTIVE, bannerLog());
        new AdInterstitial(wrappers(new AdWrapper(AdFactory.AD_FB_NB, "interstitial"), mopub)).load(activity, interstitialLog());
        new AdNative(wrappers(new AdWrapper(AdFactory.AD_UNITY, "native"), mopub)).load(activity, nativeLog());
        new AdRewardedVideo(wrappers(new AdWrapper(AdFactory.AD_FB, "rewarded"), mopub)).load(activity, rewardedLog());
        idle();
        assertEquals(Arrays.asList("loaded MopubBanner", "loaded MopubInterstitial", "loaded MopubNative",
                "loaded MopubRewardedVideo"), log);
    }
}
