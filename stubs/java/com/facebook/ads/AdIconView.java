// Stand-in for the Facebook Audience Network SDK's ad icon view: a plain ImageView.
package com.facebook.ads;

import android.content.Context;
import android.widget.ImageView;

public class AdIconView extends ImageView {

    public AdIconView(Context context) {
        super(context);
    }
}
