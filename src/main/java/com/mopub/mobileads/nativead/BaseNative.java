package com.mopub.mobileads.nativead;

import android.content.Context;
import android.view.View;

public abstract class BaseNative {

    protected Context context;
    protected String adId;
    protected NativeListener listener;


    public BaseNative(Context context, String adId) {
        this.context = context;
        this.adId = adId;
    }

    public void destroy() {
        listener = null;
    }

    public BaseNative setListener(NativeListener listener) {
        this.listener = listener;
        return this;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public NativeListener getListener() {
        return listener;
    }

    public abstract Object getNative();

    public abstract boolean isAdLoaded();

    public abstract void loadAd();

    /**
     * @param clickableLevel how much of the view takes clicks where supported: 1 adds icon and image,
     *                       2 also the title, 3 also the body
     */
    public abstract View render(View nativeView, int clickableLevel);

}
