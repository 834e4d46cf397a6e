// Stand-in for the Vungle SDK's banner view: a plain FrameLayout showing the creative's title.
package com.vungle.warren;

import android.content.Context;
import android.widget.FrameLayout;

import adserver.AdServer;

public class VungleBanner extends FrameLayout {

    private PlayAdCallback callback;

    VungleBanner(Context context, final String placementId, AdServer.Creative creative, PlayAdCallback callback) {
        super(context);
        this.callback = callback;
        addView(creative.titleView(context));
        AdServer.post(() -> {
            if (this.callback != null) {
                this.callback.onAdStart(placementId);
            }
        });
    }

    public void destroyAd() {
        callback = null;
        removeAllViews();
    }
}
