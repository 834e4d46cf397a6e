/*
 * Wraps a Vungle MREC native ad behind the BaseNative contract. loadAd asks the Vungle SDK to
 * fetch the placement and, on success, builds a muted MREC native ad, stores it and reports
 * onAdLoaded; render then inflates a container layout and places the ad's view inside it. The ad
 * sits in a static field, so every VuNative instance reads and replaces the same ad. destroy or a
 * new load finishes displaying the previous ad, and an impression is reported when playback
 * starts.
 */
package com.mopub.mobileads.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.free.music.mp3.song.download.alice.R;
import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleNativeAd;
import com.vungle.warren.error.VungleException;

public class VuNative extends BaseNative {
    /**
     * Static, so it is shared by all instances; null means no ad is loaded, which isAdLoaded and
     * render both rely on.
     */
    private static VungleNativeAd nativeAd;

    public VuNative(Context context, String id) {
        super(context, id);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (nativeAd != null) {
            nativeAd.finishDisplayingAd();
            nativeAd = null;
        }
    }

    @Override
    public Object getNative() {
        return nativeAd;
    }

    @Override
    public boolean isAdLoaded() {
        return nativeAd != null;
    }

    @Override
    public void loadAd() {
        // Without SDK initialization the load fails at once through the listener instead of
        // calling Vungle.loadAd.
        if (!Vungle.isInitialized()) {
            if (listener != null) {
                listener.onError(this, new Exception("sdk not initialized yet"));
            }
            return;
        }
        // The previous ad is finished before fetching, so a failed load leaves isAdLoaded false
        // rather than reporting a stale ad.
        if (nativeAd != null) {
            nativeAd.finishDisplayingAd();
            nativeAd = null;
        }
        Vungle.loadAd(adId, new LoadAdCallback() {
            @Override
            public void onAdLoad(String id) {
                AdConfig config = new AdConfig();
                config.setAdSize(AdConfig.AdSize.VUNGLE_MREC);
                config.setMuted(true);
                // Uses the id passed to onAdLoad rather than adId; ad end and play errors are
                // ignored here.
                nativeAd = Vungle.getNativeAd(id, config , new PlayAdCallback() {
                    @Override
                    public void onAdStart(String id) {
                        if (listener != null) listener.onAdImpression(VuNative.this);
                    }
                    @Override
                    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
                    }
                    @Override
                    public void onError(String id, VungleException error) {
                    }
                });
                // Fires only after nativeAd is assigned, so a listener may call render straight
                // away.
                if (listener != null) listener.onAdLoaded(VuNative.this);
            }

            @Override
            public void onError(String id, VungleException error) {
                if (listener != null) listener.onError(VuNative.this, error);
            }
        });
    }

    @Override
    public View render(View v, int clickableLevel) {
        View nativeView = null;
        if (nativeAd != null) nativeView = nativeAd.renderNativeView();
        // Null when nothing is loaded or the SDK gave no view; the caller then gets null instead
        // of an empty container.
        if (nativeView == null) return null;
        View view = LayoutInflater.from(context).inflate(R.layout.e1, null);
        RelativeLayout adContainer = view.findViewById(R.id.hv);
        // An Android view can have only one parent and addView throws if it is already attached,
        // so the old parent is cleared first; this also removes any siblings in that parent.
        if (nativeView.getParent() != null) {
            ((ViewGroup) nativeView.getParent()).removeAllViews();
        }
        adContainer.addView(nativeView);
        return view;
    }
}
