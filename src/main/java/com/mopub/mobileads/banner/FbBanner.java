/*
 * Wraps a Facebook Audience Network AdView as a BaseBanner. It chooses the view size in the
 * constructor, forwards load, error and click events to the shared listener, and places the view
 * into a container on show. destroy releases the view and nulls the listener so later SDK events
 * are dropped.
 */
package com.mopub.mobileads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.music.alice.firebase.FacebookReport;

public class FbBanner extends BaseBanner {

    private AdView adView;

    public FbBanner(Context context, String adId, @BannerAdSize int size) {
        super(context, adId, size);

        switch (size) {
            case BANNER_90:
                adView = new AdView(context, adId, com.facebook.ads.AdSize.BANNER_HEIGHT_90);
                break;
            case BANNER_250:
                adView = new AdView(context, adId, com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
                break;
            case BANNER_50:
            // BANNER_SMART, BANNER_ADAPTIVE and unknown values all fall back to the 50-high
            // banner.
            default:
                adView = new AdView(context, adId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                break;
        }
        adView.setBackgroundColor(Color.TRANSPARENT);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Errors are reported even when no listener is set, and the AdError object is then
                // forwarded as the error code.
                FacebookReport.reportAdError(adId, adError.getErrorCode(), adError.getErrorMessage());
                if (null != listener) {
                    listener.onError(FbBanner.this, adError);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (null != listener) {
                    listener.onAdLoaded(FbBanner.this);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                if (null != listener) {
                    listener.onAdClicked(FbBanner.this);
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    @Override
    public void destroy() {
        adView.destroy();
        listener = null;
    }

    @Override
    public void loadAd() {
        adView.loadAd();
    }

    @Override
    public void show(ViewGroup viewGroup) {
        if(viewGroup!=null){
            // Detaching first keeps the view from having two parents, and the container is emptied
            // so only this banner shows.
            ViewGroup parent = (ViewGroup) adView.getParent();
            if(parent!=null){
                parent.removeView(adView);
            }
            if(adView.getParent()==null){
                viewGroup.removeAllViews();
                viewGroup.addView(adView);
            }
        }
    }
}
