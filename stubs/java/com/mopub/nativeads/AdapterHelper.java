// Stand-in for the MoPub SDK's adapter helper: inflates the native ad's own renderer layout and
// fills it with the creative's texts and solid drawables.
package com.mopub.nativeads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdapterHelper {

    private final Context context;

    public AdapterHelper(Context context, int start, int interval) {
        this.context = context;
    }

    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd, ViewBinder viewBinder) {
        ViewBinder binder = nativeAd.renderer.viewBinder;
        View view = LayoutInflater.from(context).inflate(binder.layoutId, parent, false);
        setText(view, binder.titleId, nativeAd.creative.title);
        setText(view, binder.textId, nativeAd.creative.body);
        setText(view, binder.callToActionId, nativeAd.creative.callToAction);
        // Unlike MoPub, which loads the creative's images into these views, this only paints each
        // a solid light gray.
        setImage(view, binder.mainImageId);
        setImage(view, binder.iconImageId);
        setImage(view, binder.privacyInformationIconImageId);
        View.OnClickListener click = v -> nativeAd.reportClick(view);
        view.setOnClickListener(click);
        if (binder.callToActionId != 0 && view.findViewById(binder.callToActionId) != null) {
            view.findViewById(binder.callToActionId).setOnClickListener(click);
        }
        // The impression is reported as soon as the view is built, unlike MoPub, which waits until
        // the ad is seen on screen.
        nativeAd.reportImpression(view);
        return view;
    }

    private static void setText(View root, int id, String text) {
        View view = id != 0 ? root.findViewById(id) : null;
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    private static void setImage(View root, int id) {
        View view = id != 0 ? root.findViewById(id) : null;
        if (view != null) {
            view.setBackground(new ColorDrawable(Color.LTGRAY));
        }
    }
}
