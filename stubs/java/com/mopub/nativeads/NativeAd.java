// Stand-in for the MoPub SDK's native ad: holds the adserver.AdServer creative and the renderer;
// AdapterHelper renders it and reports its impression and clicks to the event listener.
package com.mopub.nativeads;

import android.view.View;

import adserver.AdServer;

public class NativeAd {

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }

    final AdServer.Creative creative;
    final MoPubStaticNativeAdRenderer renderer;
    private MoPubNativeEventListener listener;

    NativeAd(AdServer.Creative creative, MoPubStaticNativeAdRenderer renderer) {
        this.creative = creative;
        this.renderer = renderer;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        this.listener = listener;
    }

    void reportImpression(View view) {
        AdServer.post(() -> {
            if (listener != null) {
                listener.onImpression(view);
            }
        });
    }

    void reportClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }

    public void destroy() {
        listener = null;
    }
}
