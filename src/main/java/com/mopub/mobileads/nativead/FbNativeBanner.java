/*
 * Adapts an Audience Network NativeBannerAd to BaseNative, with the same event forwarding and
 * error reporting as the full native adapter. render either returns the SDK's stock banner view
 * when no layout is given or fills the caller's layout inside a NativeAdLayout. In the second case
 * it picks clickable views by clickableLevel and registers them together with the icon view. There
 * is no cover media, and the AdIconView made by setIcon is kept in a field because registration
 * needs it.
 */
package com.mopub.mobileads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.free.music.mp3.song.download.alice.R;
import com.music.alice.firebase.FacebookReport;

import java.util.ArrayList;
import java.util.List;

public class FbNativeBanner extends BaseNative {

    private NativeBannerAd nativeBannerAd;
    private AdIconView iconView;

    /**
     * The ad id is taken from the ad, and no listener is attached to it, so its events are not
     * forwarded.
     */
    public FbNativeBanner(Context context, NativeBannerAd nativeBannerAd) {
        super(context, nativeBannerAd.getId());
        this.nativeBannerAd = nativeBannerAd;
    }

    public FbNativeBanner(Context context, final String adId) {
        super(context, adId);
        nativeBannerAd = new NativeBannerAd(context, adId);

        nativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The error is reported before the listener is told, even when no listener is set.
                FacebookReport.reportAdError(adId, adError.getErrorCode(), adError.getErrorMessage());
                if (listener != null) {
                    listener.onError(FbNativeBanner.this, adError);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (listener != null) {
                    listener.onAdLoaded(FbNativeBanner.this);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                if (listener != null) {
                    listener.onClickAd(FbNativeBanner.this);
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                if (listener != null) {
                    listener.onAdImpression(FbNativeBanner.this);
                }
            }
        });
    }

    // Builds a default banner view when the caller supplies no layout
    private View buildAdLayout() {
        // Gives the background and the button the same color value and makes the title dark gray.
        NativeAdViewAttributes nativeAdViewAttributes = new NativeAdViewAttributes().setBackgroundColor(-1447447).setTitleTextColor(Color.DKGRAY).setButtonColor(-1447447);

        // The SDK renders its own HEIGHT_120 template for the ad, so no ids from this app's
        // layouts are involved.
        View nativeAdView = NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120, nativeAdViewAttributes);
        NativeAdLayout nativeAdLayout = new NativeAdLayout(context);
        // If the rendered view already has a parent, the wrapper takes its place there; otherwise
        // the view is only added to the wrapper.
        ViewGroup parent = (ViewGroup) nativeAdView.getParent();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (parent != null) {
            parent.removeView(nativeAdView);
            nativeAdLayout.addView(nativeAdView, layoutParams);
            parent.addView(nativeAdLayout, layoutParams);
        } else {
            nativeAdLayout.addView(nativeAdView, layoutParams);
        }
        return nativeAdLayout;
    }

    /**
     * The listener is cleared first, so no event is forwarded while the ad is destroyed.
     */
    @Override
    public void destroy() {
        super.destroy();
        nativeBannerAd.destroy();
    }

    public String getAdBody() {
        return nativeBannerAd.getAdBodyText();
    }

    public String getAdCallToAction() {
        return nativeBannerAd.getAdCallToAction();
    }

    /**
     * Builds a new options view bound to the given layout on every call.
     */
    public View getAdChoicesView(NativeAdLayout adLayout) {
        return new AdOptionsView(context, nativeBannerAd, adLayout);
    }

    public String getAdSocialContext() {
        return nativeBannerAd.getAdSocialContext();
    }

    public String getAdTitle() {
        return nativeBannerAd.getAdvertiserName();
    }

    @Override
    public Object getNative() {
        return nativeBannerAd;
    }

    @Override
    public boolean isAdLoaded() {
        return nativeBannerAd.isAdLoaded();
    }

    @Override
    public void loadAd() {
        // Skips the request when an ad is already loaded.
        if (!nativeBannerAd.isAdLoaded()) {
            nativeBannerAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }
    }

    /**
     * Unlike the full native adapter, this registers even an empty list, passing whatever iconView
     * setIcon last stored, or null if it never ran.
     */
    public void registerView(View view, List<View> adClickableView) {
        if (adClickableView == null) adClickableView = new ArrayList<>();
        nativeBannerAd.registerViewForInteraction(view, iconView, adClickableView);
    }

    @Override
    public View render(View nativeView, int clickableLevel) {
        // Without an ad there is nothing to show.
        if (getNative() == null) {
            return null;
        }

        // Without a caller layout, the stock SDK banner is returned instead.
        if (nativeView == null) {
            return buildAdLayout();
        }

        NativeAdLayout nativeAdLayout;
        if (nativeView instanceof NativeAdLayout) {
            nativeAdLayout = (NativeAdLayout) nativeView;
        } else {
            nativeAdLayout = new NativeAdLayout(nativeView.getContext());
            ViewGroup parent = (ViewGroup) nativeView.getParent();
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (parent != null) {
                parent.removeView(nativeView);
                nativeAdLayout.addView(nativeView, layoutParams);
                parent.addView(nativeAdLayout, layoutParams);
            } else {
                nativeAdLayout.addView(nativeView, layoutParams);
            }
        }

        // Uses the same ids as the full native layout minus the cover, and the call to action may
        // be any TextView.
        ViewGroup icon = nativeView.findViewById(R.id.b8);
        TextView title = nativeView.findViewById(R.id.b_);
        TextView body = nativeView.findViewById(R.id.b5);
        TextView callToAction = nativeView.findViewById(R.id.b4);
        ViewGroup adChoices = nativeView.findViewById(R.id.b6);

        // Example: with every view present, clickableLevel 1 registers the icon and the call to
        // action, and level 3 adds the title and the body.
        List<View> clickable = new ArrayList<>();

        // Drops the earlier binding so a re-render does not keep the ad tied to an old layout.
        unregisterView();

        if (icon != null) {
            View iconView = setIcon(icon);
            if (clickableLevel >= 1) {
                clickable.add(iconView);
            }
        }

        if (title != null && !TextUtils.isEmpty(getAdTitle())) {
            title.setText(getAdTitle());
            if (clickableLevel >= 2) {
                clickable.add(title);
            }
        }

        if (body != null && !TextUtils.isEmpty(getAdBody())) {
            body.setText(getAdBody());
            if (clickableLevel >= 3) {
                clickable.add(body);
            }
        }

        // The call to action is registered at every clickableLevel when it has text; with no text
        // it is left as the layout set it, not hidden.
        if (callToAction != null && !TextUtils.isEmpty(getAdCallToAction())) {
            callToAction.setText(getAdCallToAction());
            clickable.add(callToAction);
        }

        // The container is emptied and then given an options view bound to the wrapper layout.
        if (adChoices != null) {
            adChoices.removeAllViews();
            adChoices.addView(getAdChoicesView(nativeAdLayout), 0);
        }

        registerView(nativeView, clickable);

        return nativeAdLayout;
    }

    public View setIcon(ViewGroup iconViewGroup) {
        this.iconView = new AdIconView(iconViewGroup.getContext());
        iconViewGroup.removeAllViews();
        iconViewGroup.addView(iconView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return iconView;
    }

    public void unregisterView() {
        nativeBannerAd.unregisterView();
    }

}
