/*
 * Keeps persistent counts of downloads and searches in a private preferences file opened through
 * App.context, so it works only after App.onCreate has set that field. Each add reads the stored
 * long, defaulting to 0, and writes it back one higher.
 */
package com.music.alice.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.music.alice.App;

public class PrefsUtils {

    private static final String PREFS_NAME = "alice_prefs";
    private static final String DOWNLOAD_COUNT = "download_count";
    private static final String SEARCH_COUNT = "search_count";

    private static SharedPreferences prefs() {
        return App.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void addOne(String key) {
        // apply updates the in-memory value at once and writes to disk later, so a get right after
        // this sees the new count; on a fresh file the first call stores 1.
        prefs().edit().putLong(key, prefs().getLong(key, 0L) + 1).apply();
    }

    public static long getDownloadCount() {
        return prefs().getLong(DOWNLOAD_COUNT, 0L);
    }

    /** One more download, counted by the download flow. */
    public static void addDownloadCount() {
        addOne(DOWNLOAD_COUNT);
    }

    public static long getSearchCount() {
        return prefs().getLong(SEARCH_COUNT, 0L);
    }

    /** One more search, counted by the search flow. */
    public static void addSearchCount() {
        addOne(SEARCH_COUNT);
    }
}
