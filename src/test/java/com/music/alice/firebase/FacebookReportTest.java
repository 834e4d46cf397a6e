/*
 * Calls the FacebookReport methods directly and reads back what the app-events logger wrote to
 * Android's log, as Robolectric's ShadowLog captured it. Each entry is the event name followed by
 * its parameters. In the expected strings the keys appear in alphabetical order, for example
 * ref_from before referrer and extra before reason.
 */
package com.music.alice.firebase;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.mopub.mobileads.AdFactory;
import com.mopub.mobileads.banner.BaseBanner;
import com.music.alice.AdTestCase;
import com.music.alice.App;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The analytics events and their values, as the app-events logger writes them. */
public class FacebookReportTest extends AdTestCase {

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        // Only entries tagged AppEventsLogger count, so other logging from the app does not
        // disturb the lists.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppEventsLogger")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void eventsCarryTheirValues() {
        FacebookReport.reportOpenApp("organic", "ref");
        FacebookReport.reportReferrer("utm", "ref");
        FacebookReport.reportReferFalse("organic", "ref");
        FacebookReport.reportUacError("timeout", "net");
        FacebookReport.reportUacEvent("install");
        FacebookReport.reportDownloadSuccess(1);
        FacebookReport.reportDownloadFail(2);
        FacebookReport.reportListen(3);
        // reportEmpty is called but has no entry in the expected list, because it writes nothing
        // under this tag.
        FacebookReport.reportEmpty("placement", 1, "ref");
        assertEquals(Arrays.asList(
                "logSentOpenApp {from=organic, ref_from=ref}",
                "logSentReferrer {ref_from=ref, referrer=utm}",
                "logSentReferFalse {from=organic, ref_from=ref}",
                "uacError {extra=net, reason=timeout}",
                "uacEvent {name=install}",
                "downloadSucc {channel=1}",
                "downloadFail {channel=2}",
                "listen {channel=3}"), events());
    }

    @Test
    public void userInfoTellsHowFromAndReferrerCompare() {
        // Each row gives sim, net and the expected cnStat. For these rows, both empty gives 0,
        // equal ignoring case gives 2, different gives 3, only net gives 4 and only sim gives 5.
        // In the event, null is written as an empty string and both values are lowercased.
        String[][] cases = {{null, "", "0"}, {"US", "us", "2"}, {"us", "GB", "3"}, {"", "gb", "4"}, {"us", null, "5"}};
        List<String> expected = new ArrayList<>();
        for (String[] c : cases) {
            FacebookReport.reportUserInfo(c[0], c[1]);
            expected.add("logSentUserInfo {cnStat=" + c[2] + ", fake=1, net=" + (c[1] == null ? "" : c[1].toLowerCase())
                    + ", phone=" + Build.MODEL + ", sim=" + (c[0] == null ? "" : c[0].toLowerCase()) + "}");
        }
        // isGenuine is static, so the finally block puts it back for later tests; while it is true
        // the event carries fake=0.
        App.isGenuine = true;
        try {
            FacebookReport.reportUserInfo("us", "us");
        } finally {
            App.isGenuine = false;
        }
        expected.add("logSentUserInfo {cnStat=2, fake=0, net=us, phone=" + Build.MODEL + ", sim=us}");
        assertEquals(expected, events());
    }

    @Test
    public void facebookAdaptersReportTheirAdErrors() {
        // A null listener is passed, yet each adapter still reports its no-fill as an adError
        // event with the id it was given, code 1001 and the message "No fill".
        AdFactory.getInstance().loadBanner(activity, AdFactory.AD_FB, "banner", BaseBanner.BANNER_ADAPTIVE, null);
        AdFactory.getInstance().loadNative(activity, AdFactory.AD_FB, "native", null);
        AdFactory.getInstance().loadNative(activity, AdFactory.AD_FB_NB, "nativeBanner", null);
        idle();
        assertEquals(Arrays.asList(
                "adError {ad_id=banner, code=1001, message=No fill}",
                "adError {ad_id=native, code=1001, message=No fill}",
                "adError {ad_id=nativeBanner, code=1001, message=No fill}"), events());
    }
}
