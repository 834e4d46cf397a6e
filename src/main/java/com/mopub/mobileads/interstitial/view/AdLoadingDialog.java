package com.mopub.mobileads.interstitial.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Shows progress while an interstitial is about to be shown.
 */
public class AdLoadingDialog extends Dialog {

    public AdLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(new ProgressBar(context));
    }
}
