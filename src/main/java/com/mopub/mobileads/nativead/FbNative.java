/*
 * Adapts an Audience Network NativeAd to BaseNative. The loading constructor creates the ad and a
 * listener that reports errors through FacebookReport and forwards load, error, click and
 * impression events; the other constructor wraps an existing ad. render fills a caller's layout,
 * wrapped in a NativeAdLayout, with the ad's assets and collects the views that should take clicks
 * according to clickableLevel before registering them. The MediaView and AdIconView it creates are
 * kept in fields because registerViewForInteraction needs them. render and destroy both unregister
 * the earlier binding first.
 */
package com.mopub.mobileads.nativead;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.free.music.mp3.song.download.alice.R;
import com.music.alice.firebase.FacebookReport;

import java.util.ArrayList;
import java.util.List;

public class FbNative extends BaseNative {

    private NativeAd nativeAd;
    /**
     * Created by setCover and passed on at registration; it stays null when the layout has no
     * cover container.
     */
    private MediaView mediaView;
    private AdIconView iconView;
    /**
     * The wrapper from the last render, which getAdChoicesView uses as the container of the
     * options view.
     */
    private NativeAdLayout adLayout;

    /**
     * The ad id is taken from the ad itself, and no listener is attached to the ad, so its events
     * are not forwarded.
     */
    public FbNative(Context context, NativeAd nativeAd) {
        super(context, nativeAd.getId());
        this.nativeAd = nativeAd;
    }

    public FbNative(final Context context, final String adId) {
        super(context, adId);
        nativeAd = new NativeAd(context, adId);

        nativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The error is reported before the listener is told, even when no listener is set.
                FacebookReport.reportAdError(adId, adError.getErrorCode(), adError.getErrorMessage());
                if (listener != null) {
                    listener.onError(FbNative.this, adError);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (listener != null) {
                    listener.onAdLoaded(FbNative.this);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                if (listener != null) {
                    listener.onClickAd(FbNative.this);
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                if (listener != null) {
                    listener.onAdImpression(FbNative.this);
                }
            }
        });
    }

    /**
     * Views are unbound before the ad is destroyed, and the listener is cleared last.
     */
    @Override
    public void destroy() {
        unregisterView();
        nativeAd.destroy();
        super.destroy();
    }

    public String getAdBody() {
        return nativeAd.getAdBodyText();
    }

    public String getAdCallToAction() {
        return nativeAd.getAdCallToAction();
    }

    /**
     * Each call builds a new AdOptionsView; adLayout is null until render has run.
     */
    public View getAdChoicesView() {
        return new AdOptionsView(context, nativeAd, adLayout);
    }

    public String getAdHeadline() {
        return nativeAd.getAdHeadline();
    }

    public String getAdSponsored() {
        return nativeAd.getSponsoredTranslation();
    }

    /**
     * Returns the advertiser name; the headline is available separately through getAdHeadline.
     */
    public String getAdTitle() {
        return nativeAd.getAdvertiserName();
    }

    @Override
    public Object getNative() {
        return nativeAd;
    }

    @Override
    public boolean isAdLoaded() {
        return nativeAd.isAdLoaded();
    }

    @Override
    public void loadAd() {
        // Skips the request when an ad is already loaded, so repeated calls do not load it again.
        if (!nativeAd.isAdLoaded()) {
            nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }
    }

    /**
     * Nothing is registered for a null or empty list; for example, clickableLevel 0 with no
     * call-to-action text leaves the ad unbound.
     */
    public void registerView(View view, List<View> adClickableView) {
        if (adClickableView == null) adClickableView = new ArrayList<>();
        if (adClickableView.size() > 0) {
            nativeAd.registerViewForInteraction(view, mediaView, iconView, adClickableView);
        }
    }

    @Override
    public View render(View nativeView, int clickableLevel) {
        if (getNative() == null || nativeView == null) {
            return null;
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

        // Saved before the ad choices view is built, because getAdChoicesView reads it.
        this.adLayout = nativeAdLayout;

        ViewGroup icon = nativeView.findViewById(R.id.b8);
        TextView title = nativeView.findViewById(R.id.b_);
        TextView body = nativeView.findViewById(R.id.b5);
        ViewGroup coverViewGroup = nativeView.findViewById(R.id.b7);
        Button callToAction = nativeView.findViewById(R.id.b4);
        ViewGroup adChoices = nativeView.findViewById(R.id.b6);

        // Example: with every view present, clickableLevel 2 registers the icon, title, call to
        // action and cover but not the body.
        List<View> clickable = new ArrayList<>();

        // Drops any earlier binding before new views are attached, so a re-render does not leave
        // the ad tied to an old layout.
        unregisterView();

        // The icon view is created whether or not the ad has an icon, which also fills the
        // iconView field used at registration.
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

        if (callToAction != null) {
            if (!TextUtils.isEmpty(getAdCallToAction())) {
                callToAction.setText(getAdCallToAction());
                clickable.add(callToAction);
            } else {
                callToAction.setVisibility(View.INVISIBLE);
            }
        }

        if (coverViewGroup != null) {
            View coverView = setCover(coverViewGroup);
            if (clickableLevel >= 1) {
                clickable.add(coverView);
            }
        }

        // The container is emptied first, so repeated renders do not stack options views.
        if (adChoices != null) {
            adChoices.removeAllViews();
            adChoices.addView(getAdChoicesView());
        }

        // The caller's layout, not the wrapper, is registered as the ad's view.
        registerView(nativeView, clickable);

        return nativeAdLayout;
    }

    /**
     * Each call replaces the mediaView field, and the next registerView passes that new view to
     * the ad.
     */
    public View setCover(ViewGroup coverViewGroup) {
        this.mediaView = new MediaView(coverViewGroup.getContext());
        coverViewGroup.removeAllViews();
        coverViewGroup.addView(mediaView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mediaView;
    }

    public View setIcon(ViewGroup iconViewGroup) {
        this.iconView = new AdIconView(iconViewGroup.getContext());
        iconViewGroup.removeAllViews();
        iconViewGroup.addView(iconView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return iconView;
    }

    public void unregisterView() {
        nativeAd.unregisterView();
    }

}
