// Android API outlines R8 left under the short name a_2 in a GMA package (not GMA itself): h a new
// PictureInPictureParams.Builder, v Activity.enterPictureInPictureMode(params) (API 26).
package com.google.android.gms.ads.internal.util;

import android.app.Activity;
import android.app.PictureInPictureParams;

public final class a_2 {
    private a_2() {
    }

    public static PictureInPictureParams.Builder h() {
        return new PictureInPictureParams.Builder();
    }

    public static boolean v(Activity activity, PictureInPictureParams params) {
        return activity.enterPictureInPictureMode(params);
    }
}
