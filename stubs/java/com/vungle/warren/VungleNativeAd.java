// Stand-in for the Vungle SDK's native ad: renders one plain view with the creative's texts.
package com.vungle.warren;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import adserver.AdServer;

/**
 * Builds one vertical view of the creative's title, body and call-to-action on the first render
 * and returns that same view afterwards, posting onAdStart when it is built; after
 * finishDisplayingAd, rendering returns null and the callback is dropped.
 */
public class VungleNativeAd {

    private final String placementId;
    private final AdServer.Creative creative;
    private PlayAdCallback callback;
    private LinearLayout view;
    private boolean finished;

    VungleNativeAd(String placementId, AdServer.Creative creative, PlayAdCallback callback) {
        this.placementId = placementId;
        this.creative = creative;
        this.callback = callback;
    }

    public View renderNativeView() {
        if (finished) {
            return null;
        }
        if (view == null) {
            view = new LinearLayout(Vungle.context());
            view.setOrientation(LinearLayout.VERTICAL);
            for (String text : new String[]{creative.title, creative.body, creative.callToAction}) {
                TextView textView = new TextView(Vungle.context());
                textView.setText(text);
                view.addView(textView);
            }
            AdServer.post(() -> {
                if (callback != null) {
                    callback.onAdStart(placementId);
                }
            });
        }
        return view;
    }

    public void finishDisplayingAd() {
        finished = true;
        callback = null;
    }
}
