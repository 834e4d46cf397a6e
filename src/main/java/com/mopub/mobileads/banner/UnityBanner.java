/*
 * Wraps a Unity Ads BannerView as a BaseBanner, built in the constructor with a dynamic size taken
 * from the Activity, so the size constant has no effect. Loaded, click and failure events go to
 * the shared listener, and show places the view centered in its container.
 */
package com.mopub.mobileads.banner;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class UnityBanner extends BaseBanner {

    private BannerView bannerView;

    public UnityBanner(Activity context, String adId, int size) {
        super(context, adId, size);
        bannerView = new BannerView(context, adId, UnityBannerSize.getDynamicSize(context));
        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {
                if (listener != null) {
                    listener.onAdLoaded(UnityBanner.this);
                }
            }

            @Override
            public void onBannerClick(BannerView bannerView) {
                if (listener != null) {
                    listener.onAdClicked(UnityBanner.this);
                }
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
                if (listener != null) {
                    // The BannerErrorInfo object is forwarded as the error code.
                    listener.onError(UnityBanner.this, bannerErrorInfo);
                }
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {

            }
        });
    }

    @Override
    public void destroy() {
        // Nulling the listener after destroying drops any callback the view still delivers.
        bannerView.destroy();
        listener = null;
    }

    @Override
    public void loadAd() {
        bannerView.load();
    }

    @Override
    public void show(ViewGroup viewGroup) {
        if(viewGroup!=null){
            // Detaches first so the view has at most one parent, then empties the container.
            ViewGroup parent = (ViewGroup) bannerView.getParent();
            if(parent!=null){
                parent.removeView(bannerView);
            }
            if(bannerView.getParent()==null){
                viewGroup.removeAllViews();
                // The view fills the container; the center gravity takes effect only when the
                // container is a LinearLayout.
                LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT
                );
                lp.gravity= Gravity.CENTER;
                viewGroup.addView(bannerView,lp);
            }
        }
    }

}
