/*
 * Logs analytics events through one AppEventsLogger shared by every method. Every method except
 * reportEmpty puts its arguments into a new Bundle under fixed keys and logs it under a fixed
 * event name. reportUserInfo first normalises its two strings and derives a code from them.
 */
package com.music.alice.firebase;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.appevents.AppEventsLogger;
import com.music.alice.App;

public class FacebookReport {


    /**
     * Built once when the class initialises, so App.context is read only on the first use of this
     * class.
     */
    static AppEventsLogger logger = AppEventsLogger.newLogger(App.context);


    public static void reportOpenApp(String from,String ref_from) {

        Bundle params = new Bundle();
        params.putString("from", from);
        params.putString("ref_from", ref_from);
        logger.logEvent("logSentOpenApp", params);

    }

    public static void reportReferFalse(String from, String ref_from) {
        Bundle params = new Bundle();
        params.putString("from", from);
        params.putString("ref_from", ref_from);
        logger.logEvent("logSentReferFalse", params);

    }

    public static void reportReferrer(String referrer, String ref_from) {

        Bundle params = new Bundle();
        params.putString("referrer", referrer);
        params.putString("ref_from", ref_from);
        logger.logEvent("logSentReferrer", params);

    }

    public static void reportUserInfo(String from, String ref_from) {

        // Null or empty values become empty strings and all others are lowercased, so the
        // comparison below ignores case and never meets null.
        if (TextUtils.isEmpty(from)){
            from = "";
        }else {
            from = from.toLowerCase();
        }

        if (TextUtils.isEmpty(ref_from)){
            ref_from = "";
        }else {
            ref_from = ref_from.toLowerCase();
        }

        // The code is 0 when both are empty, 2 when they are equal, 3 when they differ, 4 when
        // only ref_from is set and 5 when only from is set; for example "US" and "us" both become
        // "us" and give 2.
        int cnStat = 0;
        boolean isEmptyFrom = TextUtils.isEmpty(from);
        boolean isEmptyRef = TextUtils.isEmpty(ref_from);
        if (!isEmptyFrom || !isEmptyRef){
            if (!isEmptyFrom && !isEmptyRef){
                cnStat = from.equals(ref_from) ? 2 : 3;
            }else {
                cnStat = isEmptyFrom ? 4 : 5;
            }
        }

        int fake = App.isGenuine ? 0 : 1;
        Bundle params = new Bundle();
        params.putInt("cnStat", cnStat);
        params.putInt("fake", fake);
        // The normalised from and ref_from values are sent under the keys sim and net, next to the
        // device model under phone.
        params.putString("phone", Build.MODEL);
        params.putString("sim", from);
        params.putString("net", ref_from);
        logger.logEvent("logSentUserInfo", params);
    }

    public static void reportUacError(String key,String type) {

        Bundle params = new Bundle();
        params.putString("reason", key);
        params.putString("extra", type);
        logger.logEvent("uacError", params);

    }


    /**
     * type is sent unchanged as the channel value.
     */
    public static void reportDownloadFail(int type) {
        Bundle params = new Bundle();
        params.putInt("channel", type);
        logger.logEvent("downloadFail", params);

    }

    public static void reportDownloadSuccess(int type) {
        Bundle params = new Bundle();
        params.putInt("channel", type);
        logger.logEvent("downloadSucc", params);

    }

    public static void reportListen(int type) {

        Bundle params = new Bundle();
        params.putInt("channel", type);
        logger.logEvent("listen", params);

    }

    public static void reportUacEvent(String name){

        Bundle params = new Bundle();
        params.putString("name", name);
        logger.logEvent("uacEvent", params);

    }

    public static void reportAdError(String adId, int code, String message) {

        Bundle params = new Bundle();
        params.putString("ad_id", adId);
        params.putInt("code", code);
        params.putString("message", message);
        logger.logEvent("adError", params);

    }

    /**
     * Takes the same arguments as reportAdError, but the body is empty, so a call logs nothing.
     */
    public static void reportEmpty(String adId,int code,String message) {

    }

}
