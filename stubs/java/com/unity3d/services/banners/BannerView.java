// Stand-in for the Unity Ads SDK's banner view: a plain FrameLayout that loads from
// adserver.AdServer and shows the creative's title.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

import adserver.AdServer;

public class BannerView extends FrameLayout {

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }

    private final String placementId;
    private IListener listener;
    private boolean destroyed;

    /**
     * The size is ignored, so the view lays out like any FrameLayout, unlike Unity's banner, which
     * sizes itself from it. onBannerLeftApplication is never called.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onBannerClick(this);
            }
        });
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdServer.request(placementId, creative -> {
            if (destroyed) {
                return;
            }
            if (creative != null) {
                removeAllViews();
                addView(creative.titleView(getContext()));
                if (listener != null) {
                    listener.onBannerLoaded(this);
                }
            } else if (listener != null) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill for placement " + placementId));
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
