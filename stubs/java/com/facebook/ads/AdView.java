// Stand-in for the Facebook Audience Network SDK's banner view: a plain FrameLayout that loads
// from adserver.AdServer and shows the creative's title.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adserver.AdServer;

public class AdView extends FrameLayout implements Ad {

    private final String placementId;
    private AdListener listener;

    /**
     * adSize is ignored in this stub, unlike the Audience Network SDK, which sizes the banner by
     * it.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdServer.request(placementId, creative -> {
            if (creative != null) {
                removeAllViews();
                addView(creative.titleView(getContext()));
            }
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

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
