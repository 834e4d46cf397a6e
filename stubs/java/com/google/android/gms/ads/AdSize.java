// Stand-in for the Google Mobile Ads SDK's ad size: an opaque value under the SDK's obfuscated names.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    public static final AdSize k = new AdSize();
    public static final AdSize i = new AdSize();
    public static final AdSize g = new AdSize();
    public static final AdSize m = new AdSize();

    private AdSize() {
    }

    public static AdSize a(Context context, int width) {
        return new AdSize();
    }
}
