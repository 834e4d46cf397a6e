/*
 * Common base for the platform banners that holds the context, ad id and listener, and declares
 * the load, show and destroy steps each platform implements.
 */
package com.mopub.mobileads.banner;

import android.content.Context;
import android.view.ViewGroup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

abstract public class BaseBanner {

    public static final int BANNER_50 = 1;
    public static final int BANNER_90 = 2;
    public static final int BANNER_250 = 3;
    public static final int BANNER_SMART = 4;
    public static final int BANNER_ADAPTIVE = 5;

    /**
     * A source-only marker with no listed values, so the compiler does not check size arguments
     * against the constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BannerAdSize {
    }


    protected Context context;
    protected String adId;
    protected BannerListener listener;

    /**
     * size is not stored here; subclasses read it in their own constructors.
     */
    public BaseBanner(Context context, String adId, @BannerAdSize int size) {
        this.context = context;
        this.adId = adId;
    }

    abstract public void loadAd();

    abstract public void destroy();

    abstract public void show(ViewGroup viewGroup);

    public String getAdId() {
        return adId;
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }
}
