// Stand-in for the Unity Ads SDK's static entry point: loads placements from adserver.AdServer
// and tells every registered listener about every placement.
package com.unity3d.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import adserver.AdServer;

public final class UnityAds {

    public enum FinishState {
        COMPLETED, SKIPPED, ERROR
    }

    public enum UnityAdsError {
        NO_FILL
    }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static final Set<String> ready = new HashSet<>();

    private UnityAds() {
    }

    public static void addListener(IUnityAdsListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static void load(final String placementId) {
        AdServer.request(placementId, creative -> {
            if (creative != null) {
                ready.add(placementId);
                for (IUnityAdsListener l : new ArrayList<>(listeners)) {
                    l.onUnityAdsReady(placementId);
                }
            } else {
                for (IUnityAdsListener l : new ArrayList<>(listeners)) {
                    l.onUnityAdsError(UnityAdsError.NO_FILL, "No fill for placement " + placementId);
                }
            }
        });
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    /**
     * Unlike Unity Ads, which plays the ad and can finish SKIPPED or ERROR, this reports start,
     * then COMPLETED at once. A placement that isn't ready is skipped with no callback.
     */
    public static void show(Activity activity, final String placementId) {
        if (!ready.remove(placementId)) {
            return;
        }
        AdServer.post(() -> {
            for (IUnityAdsListener l : new ArrayList<>(listeners)) {
                l.onUnityAdsStart(placementId);
            }
            for (IUnityAdsListener l : new ArrayList<>(listeners)) {
                l.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }
}
