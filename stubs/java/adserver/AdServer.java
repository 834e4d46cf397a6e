// Stand-in for the ad networks' servers, which can't be reached here: it serves only the
// creatives put into it with serve(), and every SDK stand-in asks it when an ad loads.
package adserver;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class AdServer {

    /** What an ad shows: the texts of a creative. */
    public static final class Creative {
        public final String title;
        public final String body;
        public final String callToAction;

        Creative(String title, String body, String callToAction) {
            this.title = title;
            this.body = body;
            this.callToAction = callToAction;
        }

        /** A plain view of the title, as a banner shows it. */
        public TextView titleView(Context context) {
            TextView view = new TextView(context);
            view.setText(title);
            return view;
        }
    }

    /** The answer to a load: the creative, or null when the server has no fill for the id. */
    public interface Answer {
        void onAnswer(Creative creative);
    }

    private static final Map<String, Creative> creatives = new HashMap<>();

    private AdServer() {
    }

    /** Puts up a creative for an ad unit or placement id. */
    public static synchronized void serve(String id, String title, String body, String callToAction) {
        creatives.put(id, new Creative(title, body, callToAction));
    }

    /** Takes down every creative. */
    public static synchronized void clear() {
        creatives.clear();
    }

    /** Answers a request for id on the main looper, after the caller has returned. */
    public static void request(final String id, final Answer answer) {
        post(() -> {
            Creative creative;
            synchronized (AdServer.class) {
                creative = creatives.get(id);
            }
            answer.onAnswer(creative);
        });
    }

    /** Runs an SDK callback on the main looper, after the caller has returned. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
