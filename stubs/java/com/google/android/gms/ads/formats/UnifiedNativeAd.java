// Stand-in for the Google Mobile Ads SDK's native ad: texts from an adserver.AdServer creative,
// and a plain solid icon.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import adserver.AdServer;

public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    public static final class Image {

        private Image() {
        }

        public Drawable getDrawable() {
            return new ColorDrawable(Color.LTGRAY);
        }
    }

    private final AdServer.Creative creative;
    private final Image icon = new Image();

    public UnifiedNativeAd(AdServer.Creative creative) {
        this.creative = creative;
    }

    public String getHeadline() {
        return creative.title;
    }

    public String getBody() {
        return creative.body;
    }

    public String getCallToAction() {
        return creative.callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public void destroy() {
        // Nothing is held that needs releasing.
    }
}
