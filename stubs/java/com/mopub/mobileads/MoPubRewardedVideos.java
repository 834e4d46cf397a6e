// Stand-in for the MoPub SDK's static rewarded video API: loads from adserver.AdServer; one
// listener (the last set); showing reports started, completed (reward), closed and uses the ad up.
package com.mopub.mobileads;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import adserver.AdServer;

public final class MoPubRewardedVideos {

    private static MoPubRewardedVideoListener listener;
    private static final Set<String> loaded = new HashSet<>();

    private MoPubRewardedVideos() {
    }

    public static void setRewardedVideoListener(MoPubRewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    public static void loadRewardedVideo(String adUnitId) {
        AdServer.request(adUnitId, creative -> {
            if (creative != null) {
                loaded.add(adUnitId);
            } else {
                loaded.remove(adUnitId);
            }
            if (listener == null) {
                return;
            }
            if (creative != null) {
                listener.onRewardedVideoLoadSuccess(adUnitId);
            } else {
                listener.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
            }
        });
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return loaded.contains(adUnitId);
    }

    /**
     * Unlike MoPub, which plays a video before reporting completion, this fires started, completed
     * and closed back to back, with no video shown.
     */
    public static void showRewardedVideo(String adUnitId) {
        if (!loaded.remove(adUnitId)) {
            return;
        }
        AdServer.post(() -> {
            if (listener != null) {
                listener.onRewardedVideoStarted(adUnitId);
            }
            if (listener != null) {
                listener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward());
            }
            if (listener != null) {
                listener.onRewardedVideoClosed(adUnitId);
            }
        });
    }
}
