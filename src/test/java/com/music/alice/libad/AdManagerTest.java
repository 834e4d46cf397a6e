/*
 * Runs the AdManager facade against creatives served under the ids in AdConstants, reading the
 * results from the log, from Robolectric's dialog shadows and from Vungle.canPlayAd. Each case
 * serves only the creatives it needs, so the adapter that loads shows how far the waterfall had to
 * go. The persisted counters in PrefsUtils, together with dl_pop and se_pop, decide when the
 * download and search interstitials show. Several cases also check that a shown ad is loaded again
 * once the looper runs.
 */
package com.music.alice.libad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.free.music.mp3.song.download.alice.R;
import com.mopub.mobileads.banner.BannerListener;
import com.mopub.mobileads.banner.BaseBanner;
import com.mopub.mobileads.interstitial.view.AdLoadingDialog;
import com.mopub.mobileads.nativead.AdNative;
import com.mopub.mobileads.nativead.BaseNative;
import com.mopub.mobileads.nativead.NativeListener;
import com.music.alice.AdTestCase;
import com.music.alice.App;
import com.music.alice.bean.Music;
import com.music.alice.utils.AdRewardedDialog;
import com.music.alice.utils.PrefsUtils;
import com.vungle.warren.Vungle;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import adserver.AdServer;

/** The app's ad facade over the waterfalls, adapters and stand-ins. */
public class AdManagerTest extends AdTestCase {

    @Test
    public void openInterstitialShowsAfterTheLoadingDialog() {
        AdServer.serve(AdConstants.fbOpenPlacementId, "Open", "Body", "Install");
        // loadOpenInterstitial returns true here, and since the Facebook placement is served,
        // FbInterstitial is the one that loads.
        assertTrue(ads.loadOpenInterstitial(activity, interstitialLog()));
        idle();
        assertTrue(ads.isInterstitialLoaded());

        // Showing first puts up an AdLoadingDialog; the ad itself has not been shown yet, so the
        // log holds only the load.
        ads.showOpenInterstitial(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AdLoadingDialog);
        assertTrue(dialog.isShowing());
        idle();
        assertEquals(Collections.singletonList("loaded FbInterstitial"), log);

        // Advancing looper time by 1500 ms is enough for the dialog to go and for the ad to show
        // and close, leaving nothing loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("loaded FbInterstitial", "closed FbInterstitial"), log);
        assertFalse(ads.isInterstitialLoaded());
    }

    @Test
    public void pendingOpenInterstitialWaitsForLoadAndForeground() {
        // Asking to show before anything has loaded puts up no dialog.
        ads.showOpenInterstitial(activity);
        assertNull(ShadowDialog.getLatestDialog());

        // Only the MoPub id is served, so the open waterfall reaches MopubInterstitial; loading
        // alone still shows nothing.
        AdServer.serve(AdConstants.openHashId, "Open", "Body", "Install");
        ads.loadOpenInterstitial(activity, interstitialLog());
        idle();
        assertEquals(Collections.singletonList("loaded MopubInterstitial"), log);
        assertNull(ShadowDialog.getLatestDialog());

        // With the screen stopped the app is not in foreground and showPendingInterstitial shows
        // nothing; after start and resume it puts up the loading dialog.
        controller.pause().stop();
        ads.showPendingInterstitial();
        assertNull(ShadowDialog.getLatestDialog());

        controller.start().resume();
        ads.showPendingInterstitial();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdLoadingDialog);
    }

    @Test
    public void downloadInterstitialShowsByDownloadCountAndLoadsAgainAfterClose() {
        // With dl_pop at 2, the ad stays unplayed after two downloads. After the third it plays
        // and canPlayAd turns false. A fresh load makes it true again once the looper runs.
        App.config.dl_pop = 2;
        AdServer.serve(AdConstants.downloadUnitId, "Download", "Body", "Install");
        ads.loadDownloadInterstitial(activity);
        idle();
        assertTrue(Vungle.canPlayAd(AdConstants.downloadUnitId));

        PrefsUtils.addDownloadCount();
        PrefsUtils.addDownloadCount();
        ads.maybeShowDownloadInterstitial();
        assertTrue(Vungle.canPlayAd(AdConstants.downloadUnitId));

        PrefsUtils.addDownloadCount();
        ads.maybeShowDownloadInterstitial();
        assertFalse(Vungle.canPlayAd(AdConstants.downloadUnitId));
        idle();
        assertTrue(Vungle.canPlayAd(AdConstants.downloadUnitId));

        // Lowering dl_pop to 1 while the count is still 3 shows the ad again.
        App.config.dl_pop = 1;
        ads.maybeShowDownloadInterstitial();
        assertFalse(Vungle.canPlayAd(AdConstants.downloadUnitId));
        idle();

        // With dl_pop at 0 the test only checks that no Vungle ad is playable once the looper has
        // run.
        App.config.dl_pop = 0;
        ads.maybeShowDownloadInterstitial();
        idle();
        assertFalse(Vungle.canPlayAd(AdConstants.downloadUnitId));
    }

    @Test
    public void searchInterstitialIsReadyBySearchCount() {
        // With se_pop at 3 the ad is ready at search counts 0 and 3 but not at 1. Showing it makes
        // it not ready until the looper has loaded it again.
        App.config.se_pop = 3;
        AdServer.serve(AdConstants.searchHashId, "Search", "Body", "Install");
        ads.loadSearchInterstitial(activity);
        idle();
        assertTrue(ads.isSearchInterstitialReady());

        PrefsUtils.addSearchCount();
        assertFalse(ads.isSearchInterstitialReady());
        PrefsUtils.addSearchCount();
        PrefsUtils.addSearchCount();
        assertTrue(ads.isSearchInterstitialReady());

        ads.showSearchInterstitial();
        assertFalse(ads.isSearchInterstitialReady());
        idle();
        assertTrue(ads.isSearchInterstitialReady());
    }

    @Test
    public void searchInterstitialTriesTheListThreeTimes() {
        // Nothing is served, so each pass over the search list ends in a Unity no-fill; three
        // passes give three errors and no ready ad.
        List<String> noFills = unityNoFills(AdConstants.searchKey);
        ads.loadSearchInterstitial(activity);
        idle();
        assertEquals(3, noFills.size());
        assertFalse(ads.isSearchInterstitialReady());
    }

    @Test
    public void bannersShowAfterTheFirstNetworksHadNoFill() {
        AdServer.serve(AdConstants.banner1UnitId, "Banner one", "Body", "Open");
        AdServer.serve(AdConstants.banner2HashId, "Banner two", "Body", "Open");
        final List<BaseBanner> banners = new ArrayList<>();
        BannerListener listener = new BannerListener() {
            @Override
            public void onAdLoaded(BaseBanner banner) {
                banners.add(banner);
            }
        };
        // Both banner loads share one listener, and each loaded banner must show one view holding
        // the creative of its own id.
        ads.loadBanner1(activity, listener);
        ads.loadBanner2(activity, listener);
        idle();
        assertEquals(2, banners.size());

        for (BaseBanner banner : banners) {
            FrameLayout slot = new FrameLayout(activity);
            banner.show(slot);
            assertEquals(1, slot.getChildCount());
            // getAdId tells the two banners apart, since they may load in either order.
            assertTrue(texts(slot).contains(banner.getAdId().equals(AdConstants.banner1UnitId) ? "Banner one" : "Banner two"));
        }
    }

    @Test
    public void rewardedDialogHandsOnTheSongAfterTheReward() {
        AdServer.serve(AdConstants.rewardUnitId, "Reward", "Body", "Watch");
        ads.loadRewardedVideo(activity);
        idle();
        Music music = new Music();
        music.title = "Song";
        final List<Music> rewarded = new ArrayList<>();
        ads.showRewardedDialog(activity, music, new AdRewardedDialog.OnRewardCallback() {
            @Override
            public void onReward(Music song) {
                rewarded.add(song);
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.rewarded_message, "Song"), shadowOf(dialog).getMessage().toString());
        // Clicking the positive button starts the video; the song reaches the callback only after
        // the looper has delivered the reward and the close.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Collections.singletonList(music), rewarded);
    }

    @Test
    public void rewardedVideoTriesTheListThreeTimesThenReportsOneError() {
        // Nothing is served, so three passes give three Unity no-fills and the listener hears a
        // single error, named after the MoPub adapter.
        List<String> noFills = unityNoFills(AdConstants.rewardedVideoKey);
        ads.setRewardedAdListener(rewardedLog());
        ads.loadRewardedVideo(activity);
        idle();
        assertEquals(3, noFills.size());
        assertEquals(Collections.singletonList("error MopubRewardedVideo"), log);
    }

    @Test
    public void nativeAdRendersIntoItsLayout() {
        AdServer.serve(AdConstants.fbNativeFirstId, "Native", "Native body", "Install");
        final List<BaseNative> loaded = new ArrayList<>();
        // nativeWrappers is the manager's own list, used here with a new AdNative so the test
        // holds the loaded ad.
        new AdNative(ads.nativeWrappers).load(activity, new NativeListener() {
            @Override
            public void onAdLoaded(BaseNative ad) {
                loaded.add(ad);
            }
        });
        idle();
        assertEquals(1, loaded.size());

        FrameLayout parent = new FrameLayout(activity);
        LayoutInflater.from(activity).inflate(R.layout.c8, parent);
        // Rendering into the child inflated inside parent keeps it attached, so the view with id
        // b_ still has parent as its root and parent shows all three texts.
        loaded.get(0).render(parent.getChildAt(0), 3);
        assertSame(parent, parent.findViewById(R.id.b_).getRootView());
        assertTrue(texts(parent).containsAll(Arrays.asList("Native", "Native body", "Install")));
    }
}
