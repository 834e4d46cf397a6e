/*
 * Adapts the static MoPub rewarded video API to BaseRewardedVideo. The constructor registers a
 * listener that forwards load success, load failure, completion and close to RewardedAdListener,
 * and ignores start, playback error and click. Because the listener slot is static, the most
 * recently constructed instance receives every event whatever the ad unit. Load, readiness and
 * show go through the static API keyed by adId.
 */
package com.mopub.mobileads.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;

import java.util.Set;

public class MopubRewardedVideo extends BaseRewardedVideo {
    public MopubRewardedVideo(Activity activity, String adId) {
        super(activity, adId);
        // Replaces any listener registered before.
        MoPubRewardedVideos.setRewardedVideoListener(new MoPubRewardedVideoListener() {
            @Override
            public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
                // adUnitId is not compared with adId, so events for any ad unit are forwarded.
                if (listener != null) listener.onAdLoaded(MopubRewardedVideo.this);
            }

            @Override
            public void onRewardedVideoStarted(@NonNull String adUnitId) {
            }

            @Override
            public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode moPubErrorCode) {
                if (listener != null) listener.onError(MopubRewardedVideo.this, moPubErrorCode);
            }

            @Override
            public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward moPubReward) {
                // Completion counts as the reward and is recorded before notifying.
                rewarded = true;
                if (listener != null) listener.onReward(MopubRewardedVideo.this);
            }

            @Override
            public void onRewardedVideoClosed(@NonNull String adUnitId) {
                if (listener != null) listener.onAdClosed(MopubRewardedVideo.this);
            }

            @Override
            public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode moPubErrorCode) {
            }

            @Override
            public void onRewardedVideoClicked(@NonNull String adUnitId) {

            }
        });
    }

    @Override
    protected void play() {
        MoPubRewardedVideos.showRewardedVideo(adId);
    }

    @Override
    public void destroy() {
        // Only detaches the caller's listener; the registered MoPub listener stays but no longer
        // forwards anything.
        listener = null;
    }

    @Override
    public boolean isAdLoaded() {
        return MoPubRewardedVideos.hasRewardedVideo(adId);
    }

    @Override
    public void loadAd() {
        MoPubRewardedVideos.loadRewardedVideo(adId);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
