/*
 * Wraps Vungle banner ads as a BaseBanner in two stages: loadAd asks the SDK to fetch a
 * BANNER-sized ad by id and reports the result, and show later obtains a VungleBanner view for
 * that id and puts it in the container. No view exists until show succeeds, so vungleBanner stays
 * null before then. The size constant is ignored.
 */
package com.mopub.mobileads.banner;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vungle.warren.AdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.error.VungleException;

public class VuBanner extends BaseBanner {

    private VungleBanner vungleBanner;

    public VuBanner(Activity activity, String adId, int size) {
        super(activity, adId, size);
    }

    @Override
    public void destroy() {
        // Null until a show has obtained a banner view.
        if (vungleBanner != null) {
            vungleBanner.destroyAd();
        }
        listener = null;
    }

    @Override
    public void loadAd() {
        // Without an initialized SDK the error is reported synchronously, inside this call.
        if (Vungle.isInitialized()) {
            Banners.loadBanner(adId, AdConfig.AdSize.BANNER, new LoadAdCallback() {
                @Override
                public void onAdLoad(String id) {
                    if (listener != null) {
                        listener.onAdLoaded(VuBanner.this);
                    }
                }

                @Override
                public void onError(String id, VungleException exception) {
                    if (listener != null) {
                        listener.onError(VuBanner.this, exception);
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(VuBanner.this, new Exception("sdk not initialized yet"));
            }
        }
    }

    @Override
    public void show(ViewGroup viewGroup) {
        // When the ad cannot play, show does nothing and the container keeps what it holds.
        if (Banners.canPlayAd(adId, AdConfig.AdSize.BANNER)) {
            // A previous view is destroyed before a new one is requested for the same id.
            if (vungleBanner != null) {
                vungleBanner.destroyAd();
            }
            // The play callbacks are left empty, so playback events never reach the listener.
            vungleBanner = Banners.getBanner(adId, AdConfig.AdSize.BANNER, new PlayAdCallback() {
                @Override
                public void onAdStart(String id) {

                }

                @Override
                public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {

                }

                @Override
                public void onError(String id, VungleException exception) {

                }
            });
            // A null view leaves the container untouched.
            if (vungleBanner == null) {
                return;
            }
            if (viewGroup != null) {
                // Detach, clear, then add, so the view has a single parent and is the container's
                // only child.
                ViewGroup parent = (ViewGroup) vungleBanner.getParent();
                if (parent != null) {
                    parent.removeView(vungleBanner);
                }
                if (vungleBanner.getParent() == null) {
                    viewGroup.removeAllViews();
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    );
                    lp.gravity = Gravity.CENTER;
                    viewGroup.addView(vungleBanner, lp);
                }
            }
        }
    }
}
