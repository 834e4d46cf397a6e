// Stand-in for Facebook's app-events logger: writes each event to android.util.Log (tag
// "AppEventsLogger") as "<name> {key=value, ...}" with sorted keys.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    @SuppressWarnings("deprecation")
    public void logEvent(String eventName, Bundle params) {
        Map<String, Object> sorted = new TreeMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                sorted.put(key, params.get(key));
            }
        }
        Log.i("AppEventsLogger", eventName + " " + sorted);
    }
}
