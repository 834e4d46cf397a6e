// Stand-in for the Facebook Audience Network SDK's native ad base: loads a creative from
// adserver.AdServer and keeps what NativeAd and NativeBannerAd share.
package com.facebook.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import adserver.AdServer;

public abstract class NativeAdBase implements Ad {

    public enum MediaCacheFlag {
        ALL
    }

    private final String placementId;
    private final List<View> clickViews = new ArrayList<>();
    private NativeAdListener listener;
    private boolean destroyed;
    AdServer.Creative creative;

    NativeAdBase(String placementId) {
        this.placementId = placementId;
    }

    public String getId() {
        return placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * The flag is ignored and onMediaDownloaded is never called in this stub, unlike the SDK,
     * which downloads the flagged media and reports it.
     */
    public void loadAd(MediaCacheFlag flag) {
        AdServer.request(placementId, creative -> {
            if (destroyed) {
                return;
            }
            this.creative = creative;
            if (listener == null) {
                return;
            }
            if (creative != null) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return creative != null;
    }

    public void destroy() {
        unregisterView();
        destroyed = true;
        creative = null;
        listener = null;
    }

    public void unregisterView() {
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews.clear();
    }

    public String getAdvertiserName() {
        return creative == null ? null : creative.title;
    }

    public String getAdBodyText() {
        return creative == null ? null : creative.body;
    }

    public String getAdCallToAction() {
        return creative == null ? null : creative.callToAction;
    }

    // Shared by the subclasses' registerViewForInteraction: clicks and a posted impression.
    void register(List<View> clickable, ImageView... images) {
        if (creative == null) {
            return;
        }
        for (ImageView image : images) {
            if (image != null) {
                // A grey placeholder in this stub, where the SDK draws the ad's icon or media.
                image.setImageDrawable(new ColorDrawable(Color.LTGRAY));
            }
        }
        for (View view : clickable) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            });
            clickViews.add(view);
        }
        AdServer.post(() -> {
            if (listener != null) {
                listener.onLoggingImpression(this);
            }
        });
    }
}
