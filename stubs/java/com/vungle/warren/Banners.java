// Stand-in for the Vungle SDK's banner loader: loads banner placements from adserver.AdServer
// (the size is ignored) and hands each loaded one out once as a VungleBanner.
package com.vungle.warren;

import java.util.HashMap;
import java.util.Map;

import adserver.AdServer;

public final class Banners {

    private static final Map<String, AdServer.Creative> loaded = new HashMap<>();

    private Banners() {
    }

    public static void loadBanner(String placementId, AdConfig.AdSize size, LoadAdCallback callback) {
        Vungle.load(loaded, placementId, callback);
    }

    public static boolean canPlayAd(String placementId, AdConfig.AdSize size) {
        return loaded.containsKey(placementId);
    }

    public static VungleBanner getBanner(String placementId, AdConfig.AdSize size, PlayAdCallback callback) {
        AdServer.Creative creative = loaded.remove(placementId);
        if (creative == null) {
            return null;
        }
        return new VungleBanner(Vungle.context(), placementId, creative, callback);
    }
}
