// Stand-in for the Facebook Audience Network SDK's ad-choices view: a plain ImageView with a
// solid drawable.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

public class AdOptionsView extends ImageView {

    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout adLayout) {
        super(context);
        setImageDrawable(new ColorDrawable(Color.LTGRAY));
    }
}
