// Stand-in for the Facebook Audience Network SDK's native ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public String getAdHeadline() {
        return creative == null ? null : creative.title;
    }

    /**
     * Always English here; the SDK returns a localized text.
     */
    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView,
                                           List<View> clickableViews) {
        register(clickableViews, mediaView, iconView);
    }
}
