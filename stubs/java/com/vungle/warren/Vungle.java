// Stand-in for the Vungle SDK's static entry point: loads placements from adserver.AdServer and
// plays them (full screen or native); playing a placement with no ad loaded reports an error.
package com.vungle.warren;

import android.content.Context;

import com.vungle.warren.error.VungleException;

import java.util.HashMap;
import java.util.Map;

import adserver.AdServer;

public final class Vungle {

    private static boolean initialized;
    private static Context appContext;
    private static final Map<String, AdServer.Creative> loaded = new HashMap<>();

    private Vungle() {
    }

    /**
     * Unlike Vungle, init here ignores the app id and always succeeds on the next posted turn.
     */
    public static void init(String appId, Context context, final InitCallback callback) {
        appContext = context.getApplicationContext();
        AdServer.post(() -> {
            initialized = true;
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    static Context context() {
        return appContext;
    }

    /**
     * Unlike Vungle, which reports an error when the SDK isn't initialized, loading here works
     * without init.
     */
    public static void loadAd(String placementId, LoadAdCallback callback) {
        load(loaded, placementId, callback);
    }

    // Shared with Banners, which keeps its own loaded placements.
    static void load(final Map<String, AdServer.Creative> into, final String placementId, final LoadAdCallback callback) {
        AdServer.request(placementId, creative -> {
            if (creative != null) {
                into.put(placementId, creative);
                if (callback != null) {
                    callback.onAdLoad(placementId);
                }
            } else if (callback != null) {
                callback.onError(placementId, new VungleException(VungleException.NO_SERVE));
            }
        });
    }

    public static boolean canPlayAd(String placementId) {
        return loaded.containsKey(placementId);
    }

    public static void playAd(final String placementId, AdConfig config, final PlayAdCallback callback) {
        if (callback == null) {
            return;
        }
        if (loaded.remove(placementId) == null) {
            AdServer.post(() -> callback.onError(placementId, new VungleException(VungleException.NO_SERVE)));
            return;
        }
        // Playback ends at once, with completed true and no call-to-action click.
        AdServer.post(() -> {
            callback.onAdStart(placementId);
            callback.onAdEnd(placementId, true, false);
        });
    }

    public static VungleNativeAd getNativeAd(String placementId, AdConfig config, PlayAdCallback callback) {
        AdServer.Creative creative = loaded.remove(placementId);
        if (creative == null) {
            return null;
        }
        return new VungleNativeAd(placementId, creative, callback);
    }
}
