// Stand-in for the Google Mobile Ads SDK's native ad layout: a plain FrameLayout; the native ad
// only puts a solid drawable on the media view.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {

    private MediaView mediaView;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    // The stand-in tracks no clicks, so these asset views aren't kept.
    public void setIconView(View view) {
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        if (mediaView != null) {
            mediaView.setBackgroundColor(Color.LTGRAY);
        }
    }
}
