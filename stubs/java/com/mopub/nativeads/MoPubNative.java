// Stand-in for the MoPub SDK's native loader: makeRequest() asks adserver.AdServer and hands a
// NativeAd (creative + registered renderer) or NETWORK_NO_FILL to the network listener, until destroy().
package com.mopub.nativeads;

import android.content.Context;

import adserver.AdServer;

public class MoPubNative {

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    private final String adUnitId;
    private MoPubNativeNetworkListener listener;
    private MoPubStaticNativeAdRenderer renderer;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    public void destroy() {
        listener = null;
        renderer = null;
    }

    public void makeRequest() {
        AdServer.request(adUnitId, creative -> {
            if (listener == null) {
                return;
            }
            if (creative != null) {
                listener.onNativeLoad(new NativeAd(creative, renderer));
            } else {
                listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
            }
        });
    }
}
