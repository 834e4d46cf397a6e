/*
 * Wraps a Google Mobile Ads AdView as a BaseBanner. The constructor picks the view's ad size from
 * the size constant and routes the SDK's callbacks to the shared BannerListener, loadAd sends a
 * request, and show moves the view into a container. The listener is read when each callback
 * fires, so setListener may come after construction, and destroy nulls it so later callbacks are
 * dropped.
 */
package com.mopub.mobileads.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdmobBanner extends BaseBanner {

    private AdView adView;

    public AdmobBanner(Context context, String adUnitId, @BannerAdSize int size) {
        super(context, adUnitId, size);
        adView = new AdView(context);
        switch (size) {
            case BANNER_250:
                adView.setAdSize(com.google.android.gms.ads.AdSize.k);
                break;
            case BANNER_90:
                adView.setAdSize(com.google.android.gms.ads.AdSize.i);
                break;
            case BANNER_50:
                adView.setAdSize(com.google.android.gms.ads.AdSize.g);
                break;
            case BANNER_SMART:
                adView.setAdSize(com.google.android.gms.ads.AdSize.m);
                break;
            case BANNER_ADAPTIVE:
            // BANNER_ADAPTIVE and any unlisted value use the width-derived size, which needs the
            // context to be an Activity.
            default:
                adView.setAdSize(computeAdSize());
                break;
        }
        adView.setBackgroundColor(Color.TRANSPARENT);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // Both onAdClicked and onAdOpened are reported to the listener as a click.
                if (null != listener) {
                    listener.onAdClicked(AdmobBanner.this);
                }
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (null != listener) {
                    // The int error code reaches the listener boxed as an Integer.
                    listener.onError(AdmobBanner.this, errorCode);
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                if (null != listener) {
                    listener.onAdLoaded(AdmobBanner.this);
                }
            }

            @Override
            public void onAdOpened() {
                if (null != listener) {
                    listener.onAdClicked(AdmobBanner.this);
                }
            }
        });
    }

    // Adaptive size based on the screen width in dp
    private com.google.android.gms.ads.AdSize computeAdSize() {
        Activity activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Pixels divided by density gives dp, truncated: 1080 px at density 2.75 is 392.7, so 392.
        int adWidth = (int) (widthPixels / density);
        return com.google.android.gms.ads.AdSize.a(context, adWidth);
    }

    @Override
    public void destroy() {
        adView.a();
        listener = null;
    }

    @Override
    public void loadAd() {
        // Each call builds a new default request with no extra settings.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void show(ViewGroup viewGroup) {
        if (viewGroup != null) {
            ViewGroup parent = (ViewGroup) adView.getParent();
            // A view can have only one parent, so it is detached from any earlier container first;
            // the target is then emptied so it holds just this banner.
            if (parent != null) {
                parent.removeView(adView);
            }
            if (adView.getParent() == null) {
                viewGroup.removeAllViews();
                viewGroup.addView(adView);
            }
        }
    }
}
