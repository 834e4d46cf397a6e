/*
 * Wraps a MoPubView as a BaseBanner. The constructor sets the ad unit and height and routes
 * loaded, failed and clicked callbacks to the shared listener, loadAd starts the view's load, and
 * show moves the view into a container. destroy tears down the view and nulls the listener, so
 * callbacks that arrive later are ignored.
 */
package com.mopub.mobileads.banner;

import android.content.Context;
import android.view.ViewGroup;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class MopubBanner extends BaseBanner {
    private MoPubView moPubView;

    public MopubBanner(Context context, String adId, @BannerAdSize int size) {
        super(context, adId, size);
        moPubView = new MoPubView(context);
        moPubView.setAdUnitId(adId);
        switch (size) {
            case BANNER_90:
                moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_90);
                break;
            case BANNER_250:
                moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_250);
                break;
            case BANNER_50:
            // Only 90 and 250 have their own heights; every other constant, including BANNER_SMART
            // and BANNER_ADAPTIVE, gets HEIGHT_50.
            default:
                moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
                break;
        }
        moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                if (null != listener) {
                    listener.onAdLoaded(MopubBanner.this);
                }
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                if (null != listener) {
                    // The MoPubErrorCode value itself is passed on as the error code.
                    listener.onError(MopubBanner.this, errorCode);
                }
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
                if (null != listener) {
                    listener.onAdClicked(MopubBanner.this);
                }
            }

            @Override
            public void onBannerExpanded(MoPubView banner) {
            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {
            }

        });
    }

    @Override
    public void destroy() {
        moPubView.destroy();
        listener = null;
    }

    @Override
    public void loadAd() {
        moPubView.loadAd();
    }

    @Override
    public void show(ViewGroup viewGroup) {
        if(viewGroup!=null){
            // Detaches the view from any earlier parent, then clears the target so it holds only
            // this view.
            ViewGroup parent = (ViewGroup) moPubView.getParent();
            if(parent!=null){
                parent.removeView(moPubView);
            }
            if(moPubView.getParent()==null){
                viewGroup.removeAllViews();
                viewGroup.addView(moPubView);
            }
        }
    }
}
