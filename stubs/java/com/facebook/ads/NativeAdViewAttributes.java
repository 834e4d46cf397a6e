// Stand-in for the Facebook Audience Network SDK's template colours, used by NativeBannerAdView.
package com.facebook.ads;

import android.graphics.Color;

/**
 * Stores three colours with chainable setters, defaulting to white, black and light gray.
 */
public class NativeAdViewAttributes {

    int backgroundColor = Color.WHITE;
    int titleTextColor = Color.BLACK;
    int buttonColor = Color.LTGRAY;

    public NativeAdViewAttributes setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public NativeAdViewAttributes setTitleTextColor(int color) {
        titleTextColor = color;
        return this;
    }

    public NativeAdViewAttributes setButtonColor(int color) {
        buttonColor = color;
        return this;
    }
}
