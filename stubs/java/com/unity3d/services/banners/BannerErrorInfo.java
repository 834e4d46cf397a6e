// Stand-in for the Unity Ads SDK's banner error: just a message.
package com.unity3d.services.banners;

public class BannerErrorInfo {

    public final String errorMessage;

    BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorMessage;
    }
}
