// Stand-in for the Google Mobile Ads SDK's banner view: a plain FrameLayout that loads from
// adserver.AdServer and shows the creative's title.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adserver.AdServer;

public class AdView extends FrameLayout {

    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        // The size isn't used: the stand-in lays out like any FrameLayout.
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdServer.request(adUnitId, creative -> {
            if (creative == null) {
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
                return;
            }
            removeAllViews();
            addView(creative.titleView(getContext()));
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    /** Destroys the banner: drops the listener. */
    public void a() {
        listener = null;
    }
}
