/*
 * Asks the user, in an AlertDialog that names the song, whether to watch a rewarded video for it.
 * The positive button leads to watch, which hands the AdManager singleton a listener bound to that
 * song and then asks the video to show. AdManagerTest sees the song reach the callback once the
 * looper has run.
 */
package com.music.alice.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.free.music.mp3.song.download.alice.R;
import com.mopub.mobileads.rewarded.AdRewardedVideo;
import com.mopub.mobileads.rewarded.BaseRewardedVideo;
import com.mopub.mobileads.rewarded.RewardedAdListener;
import com.music.alice.bean.Music;
import com.music.alice.libad.AdManager;

/**
 * Offers a song for a rewarded video; the callback gets the song once the video has closed after
 * its reward.
 */
public class AdRewardedDialog {

    public interface OnRewardCallback {
        void onReward(Music music);
    }

    private final AdRewardedVideo rewardedVideo;
    private final OnRewardCallback onRewardCallback;

    public AdRewardedDialog(AdRewardedVideo rewardedVideo, OnRewardCallback onRewardCallback) {
        this.rewardedVideo = rewardedVideo;
        this.onRewardCallback = onRewardCallback;
    }

    public void show(Activity activity, final Music music) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rewarded_title)
                .setMessage(activity.getString(R.string.rewarded_message, music.title))
                .setPositiveButton(R.string.rewarded_watch, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        watch(music);
                    }
                })
                .setNegativeButton(R.string.rewarded_cancel, null)
                .show();
    }

    private void watch(final Music music) {
        // The listener is installed before tryShow so the close of this showing is caught; it
        // overrides only onAdClosed and carries the song chosen in this dialog.
        AdManager.getInstance().setRewardedAdListener(new RewardedAdListener() {
            @Override
            public void onAdClosed(BaseRewardedVideo ad) {
                // A close without a reward hands on nothing; the reward is reset before the
                // callback, and a null callback is skipped.
                if (ad.isRewarded()) {
                    ad.resetReward();
                    if (onRewardCallback != null) {
                        onRewardCallback.onReward(music);
                    }
                }
            }
        });
        rewardedVideo.tryShow();
    }
}
