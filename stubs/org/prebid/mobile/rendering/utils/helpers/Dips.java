// Stand-in for Prebid Mobile's (not served) dip conversion.
package org.prebid.mobile.rendering.utils.helpers;

import android.content.Context;

public final class Dips {
    private Dips() {}

    /** Pixels to dips. */
    public static float b(int pixels, Context context) {
        return pixels / context.getResources().getDisplayMetrics().density;
    }
}
