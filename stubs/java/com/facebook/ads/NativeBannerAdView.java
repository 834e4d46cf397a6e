// Stand-in for the Facebook Audience Network SDK's native banner template: renders a plain
// LinearLayout with the ad's title, body and call to action.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeBannerAdView {

    public enum Type {
        HEIGHT_120
    }

    private NativeBannerAdView() {
    }

    /**
     * type is ignored in this stub, so the layout wraps its three texts, unlike the SDK's fixed
     * 120dp template.
     */
    public static View render(Context context, NativeBannerAd ad, Type type, NativeAdViewAttributes attributes) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(attributes.backgroundColor);

        TextView title = new TextView(context);
        title.setText(ad.getAdvertiserName());
        title.setTextColor(attributes.titleTextColor);
        layout.addView(title);

        TextView body = new TextView(context);
        body.setText(ad.getAdBodyText());
        body.setTextColor(attributes.titleTextColor);
        layout.addView(body);

        TextView callToAction = new TextView(context);
        callToAction.setText(ad.getAdCallToAction());
        callToAction.setBackgroundColor(attributes.buttonColor);
        layout.addView(callToAction);
        return layout;
    }
}
