/*
 * Common base for each network's interstitial adapter. It holds the activity, ad id, platform key
 * and current listener, and leaves loading, readiness, showing and destroying to subclasses.
 * showAd and loadingShow show an ad only when it reports itself loaded; loadingShow first displays
 * a short non-cancelable dialog.
 */
package com.mopub.mobileads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.free.music.mp3.song.download.alice.R;
import com.mopub.mobileads.interstitial.view.AdLoadingDialog;

public abstract class BaseInterstitial {

    private int platform;
    protected String adId;
    protected Activity activity;
    protected InterstitialListener listener;
    private AdLoadingDialog loadingDialog;
    /**
     * Bound to the main looper, so the delayed dismissal runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    BaseInterstitial(Activity activity, String adId, int platform) {
        this.activity = activity;
        this.adId = adId;
        this.platform = platform;
    }

    public int getPlatform() {
        return platform;
    }


    public abstract boolean isAdLoaded();

    public abstract void loadAd();

    protected abstract void show();

    public abstract void destroy();


    public void loadingShow() {
        loadingShow(activity);
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Any exception from the subclass show is swallowed, so a failing network does not propagate
     * an error to the caller.
     */
    public void showAd() {
        try {
            if (isAdLoaded()) {
                show();
            }
        } catch (Throwable ignore) {
        }
    }

    public void loadingShow(Context context) {
        if (context == null) {
            showAd();
            return;
        }
        try {
            // A non-null loadingDialog means one is already up, so a second call in that window
            // does nothing; after 1500 ms the dialog is dismissed, and its dismiss listener then
            // shows the ad.
            if (loadingDialog == null && isAdLoaded()) {
                loadingDialog = new AdLoadingDialog(context, R.style.sf);
                loadingDialog.setCancelable(false);
                loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        showAd();
                    }
                });
                loadingDialog.show();
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                        } catch (Throwable ignore) {
                        }

                    }
                }, 1500);
            }
        } catch (Throwable th) {
            // Cleared so a later call can try again.
            loadingDialog = null;
        }
    }
}
