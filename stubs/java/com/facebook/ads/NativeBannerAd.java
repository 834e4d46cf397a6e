// Stand-in for the Facebook Audience Network SDK's native banner ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {

    public NativeBannerAd(Context context, String placementId) {
        super(placementId);
    }

    public String getAdSocialContext() {
        return creative == null ? null : creative.body;
    }

    /**
     * view is ignored here; the SDK tracks impressions on it.
     */
    public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews) {
        register(clickableViews, iconView);
    }
}
