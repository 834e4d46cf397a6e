/*
 * Keeps process-wide handles (the context, the single instance and the ad config) and starts the
 * Vungle SDK when the process is created. It registers itself for activity lifecycle callbacks. A
 * counter of started activities tells isInForeground whether any screen is visible. The last
 * resumed activity is kept as the current one until that same activity is destroyed.
 */
package com.music.alice;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.music.alice.bean.ConfigBean;
import com.music.alice.libad.AdConstants;
import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class App extends Application implements Application.ActivityLifecycleCallbacks {

    public static Context context;
    /**
     * Static switch read by the report code; FacebookReportTest shows that setting it to true
     * turns the reported fake value from 1 to 0.
     */
    public static boolean isGenuine;
    public static ConfigBean config = new ConfigBean();

    private static App instance;
    /**
     * Goes up on each start and down on each stop, so with two screens started and one stopped it
     * is 1 and the app still counts as in foreground.
     */
    private int startedActivities = 0;
    private Activity currentActivity;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        registerActivityLifecycleCallbacks(this);
        Vungle.init(AdConstants.appId, this, new InitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(VungleException exception) {
                // A failed init is only logged and the app carries on.
                Log.w("App", "Vungle init failed", exception);
            }
        });
    }

    public boolean isInForeground() {
        return startedActivities > 0;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compared by identity, so destroying an older screen after a newer one has resumed keeps
        // the newer one as current.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
