// Stand-in for the MoPub SDK's banner view: a plain FrameLayout that loads from adserver.AdServer
// and shows the creative's title.
package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

import adserver.AdServer;

public class MoPubView extends FrameLayout {

    public enum MoPubAdSize {
        HEIGHT_50, HEIGHT_90, HEIGHT_250
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    private String adUnitId;
    private BannerAdListener listener;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(MoPubAdSize adSize) {
        // The size isn't used: the stand-in lays out like any FrameLayout.
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike MoPub's banner, which refreshes on a timer, this loads once per call and never
     * reports clicked, expanded or collapsed.
     */
    public void loadAd() {
        AdServer.request(adUnitId, creative -> {
            if (creative != null) {
                removeAllViews();
                addView(creative.titleView(getContext()));
            }
            if (listener == null) {
                return;
            }
            if (creative != null) {
                listener.onBannerLoaded(this);
            } else {
                listener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
