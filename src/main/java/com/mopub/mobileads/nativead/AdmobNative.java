/*
 * Adapts a Google Mobile Ads unified native ad to the BaseNative contract. The loading constructor
 * builds an AdLoader whose callbacks store the loaded ad and forward load, click, failure and
 * impression events to the listener set through BaseNative. The other constructor wraps an ad that
 * is already loaded. render copies the ad's icon, headline, body and call to action into a
 * caller's layout inside a UnifiedNativeAdView and then binds the ad to it, while destroy releases
 * the ad and clears the listener.
 */
package com.mopub.mobileads.nativead;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.free.music.mp3.song.download.alice.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class AdmobNative extends BaseNative {

    private UnifiedNativeAd unifiedNativeAd;
    private AdLoader adLoader;

    /**
     * Wraps an ad that is already loaded; adLoader stays null, so loadAd cannot be used on this
     * instance.
     */
    public AdmobNative(Context context, String adId, UnifiedNativeAd unifiedNativeAd) {
        super(context, adId);
        this.unifiedNativeAd = unifiedNativeAd;
    }

    public AdmobNative(final Context context, String adId) {
        super(context, adId);
        // Each callback checks listener, so events that arrive before setListener is called are
        // dropped.
        final AdLoader.Builder builder = new AdLoader.Builder(context, adId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The ad is stored before the listener is told, so isAdLoaded is already true
                // inside onAdLoaded.
                AdmobNative.this.unifiedNativeAd = unifiedNativeAd;
                if (listener != null) {
                    listener.onAdLoaded(AdmobNative.this);
                }
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onClickAd(AdmobNative.this);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (listener != null) {
                    listener.onError(AdmobNative.this, errorCode);
                }
            }

            @Override
            public void onAdImpression() {
                if (listener != null) {
                    listener.onAdImpression(AdmobNative.this);
                }
            }
        });
        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(adOptions);
        adLoader = builder.build();
    }

    /**
     * Replaces whatever the group held with a new MediaView filling it; render hands that view to
     * the ad view as its media view.
     */
    private View setCover(ViewGroup coverViewGroup) {
        MediaView mediaView = new MediaView(coverViewGroup.getContext());
        coverViewGroup.removeAllViews();
        coverViewGroup.addView(mediaView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mediaView;
    }

    /**
     * render calls this only when the ad has an icon, so the inner null check repeats that guard.
     */
    private View setIcon(ViewGroup iconViewGroup) {
        ImageView imageView = new ImageView(iconViewGroup.getContext());
        iconViewGroup.removeAllViews();
        iconViewGroup.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (unifiedNativeAd.getIcon() != null) {
            imageView.setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
        }
        return imageView;
    }

    @Override
    public void destroy() {
        // The listener is cleared first, so no event is forwarded while the ad is being torn down.
        super.destroy();
        if (unifiedNativeAd != null) {
            unifiedNativeAd.destroy();
            unifiedNativeAd = null;
        }
    }

    /**
     * These getters need a loaded ad, because unifiedNativeAd is null before loading and after
     * destroy.
     */
    public String getAdBody() {
        return unifiedNativeAd.getBody();
    }

    public String getAdCallToAction() {
        return unifiedNativeAd.getCallToAction();
    }

    public String getAdTitle() {
        return unifiedNativeAd.getHeadline();
    }

    @Override
    public Object getNative() {
        return unifiedNativeAd;
    }

    @Override
    public boolean isAdLoaded() {
        return unifiedNativeAd != null;
    }

    @Override
    public void loadAd() {
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * clickableLevel is not used by this implementation.
     */
    @Override
    public View render(View nativeView, int clickableLevel) {
        // Returns null when there is no ad or no layout to fill.
        if (getNative() == null || nativeView == null) {
            return null;
        }

        UnifiedNativeAdView nativeAdView;
        // A layout that is not already a UnifiedNativeAdView is wrapped in a new one, which takes
        // the layout's place in its parent at match-parent size.
        if (nativeView instanceof UnifiedNativeAdView) {
            nativeAdView = (UnifiedNativeAdView) nativeView;
        } else {
            nativeAdView = new UnifiedNativeAdView(nativeView.getContext());
            ViewGroup parent = (ViewGroup) nativeView.getParent();
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (parent != null) {
                parent.removeView(nativeView);
                nativeAdView.addView(nativeView, layoutParams);
                parent.addView(nativeAdView, layoutParams);
            } else {
                nativeAdView.addView(nativeView, layoutParams);
            }
        }

        // Views are looked up in the caller's layout, not in the wrapper, and any id missing from
        // that layout is skipped below.
        ViewGroup icon = nativeView.findViewById(R.id.b8);
        TextView title = nativeView.findViewById(R.id.b_);
        TextView body = nativeView.findViewById(R.id.b5);
        ViewGroup coverViewGroup = nativeView.findViewById(R.id.b7);
        Button callToAction = nativeView.findViewById(R.id.b4);

        if (icon != null && unifiedNativeAd.getIcon() != null) {
            View iconView = setIcon(icon);
            nativeAdView.setIconView(iconView);
        }

        // Title and body are filled and registered only when the ad has text for them; otherwise
        // the layout keeps its own text.
        if (title != null && !TextUtils.isEmpty(getAdTitle())) {
            title.setText(getAdTitle());
            nativeAdView.setHeadlineView(title);
        }

        if (body != null && !TextUtils.isEmpty(getAdBody())) {
            body.setText(getAdBody());
            nativeAdView.setBodyView(body);
        }

        if (callToAction != null) {
            if (!TextUtils.isEmpty(getAdCallToAction())) {
                callToAction.setText(getAdCallToAction());
                nativeAdView.setCallToActionView(callToAction);
            } else {
                callToAction.setVisibility(View.INVISIBLE);
            }
        }

        // Unlike the icon, the cover is set up whenever the container exists, without checking the
        // ad's content.
        if (coverViewGroup != null) {
            MediaView coverView = (MediaView) setCover(coverViewGroup);
            nativeAdView.setMediaView(coverView);
        }
        // The ad is bound last, after every asset view above has been assigned to the wrapper.
        nativeAdView.setNativeAd(unifiedNativeAd);

        return nativeAdView;
    }

}
