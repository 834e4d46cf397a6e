/*
 * Adapts a MoPub native request to BaseNative. The constructor creates a MoPubNative whose network
 * listener stores the returned NativeAd, forwards the load, attaches click and impression
 * forwarding, and passes failures on. It also registers a static renderer that binds the
 * R.layout.c8 layout and its image, text, privacy and call-to-action ids. loadAd requests only
 * while no ad is held, and render lets AdapterHelper build the view.
 */
package com.mopub.mobileads.nativead;

import android.content.Context;
import android.view.View;

import com.free.music.mp3.song.download.alice.R;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

public class MopubNative extends BaseNative {

    private MoPubNative mopubNative;
    private NativeAd nativeAd;

    public MopubNative(Context context, final String adId) {
        super(context, adId);
        mopubNative = new MoPubNative(context, adId, new MoPubNative.MoPubNativeNetworkListener() {

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                if (listener != null) {
                    listener.onError(MopubNative.this, errorCode);
                }
            }

            @Override
            public void onNativeLoad(NativeAd ad) {
                // The ad is stored before the listener runs, so isAdLoaded is true inside
                // onAdLoaded.
                nativeAd = ad;

                if (listener != null) {
                    listener.onAdLoaded(MopubNative.this);
                }

                // Click and impression forwarding is attached only after the load callback has
                // returned.
                nativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onClickAd(MopubNative.this);
                        }
                    }

                    @Override
                    public void onImpression(View view) {
                        if (listener != null) {
                            listener.onAdImpression(MopubNative.this);
                        }
                    }
                });
            }
        });
        // The renderer, not the caller, decides which layout and ids show the ad.
        ViewBinder binder = new ViewBinder.Builder(R.layout.c8)
                .mainImageId(R.id.b7)
                .iconImageId(R.id.b8)
                .titleId(R.id.b_)
                .textId(R.id.b5)
                .privacyInformationIconImageId(R.id.b6)
                .callToActionId(R.id.b4)
                .build();
        MoPubStaticNativeAdRenderer renderer = new MoPubStaticNativeAdRenderer(binder);
        mopubNative.registerAdRenderer(renderer);
    }

    /**
     * Destroys the loaded ad first, then the request object, then clears the listener.
     */
    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        mopubNative.destroy();
        super.destroy();
    }

    @Override
    public Object getNative() {
        return nativeAd;
    }

    @Override
    public boolean isAdLoaded() {
        return nativeAd != null;
    }

    @Override
    public void loadAd() {
        // No new request is made while an ad is held.
        if (!isAdLoaded()) {
            mopubNative.makeRequest();
        }
    }

    /**
     * Both parameters are ignored; the view comes from the registered renderer through
     * AdapterHelper.
     */
    @Override
    public View render(View nativeView, int clickableLevel) {
        if (getNative() == null) {
            return null;
        }

        // No view to reuse and no parent are passed, so a new view is built on each call.
        AdapterHelper adapterHelper = new AdapterHelper(this.context, 0, 3);
        return adapterHelper.getAdView(null, null, nativeAd, new ViewBinder.Builder(0).build());
    }

}
