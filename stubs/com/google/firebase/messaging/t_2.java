// An Android API outline R8 left under the short name t_2 (not Firebase): a is AppOpsManager.unsafeCheckOpNoThrow
// for picture-in-picture (API 29), as FullChartClickListener calls it.
package com.google.firebase.messaging;

import android.app.AppOpsManager;

public final class t_2 {
    private t_2() {
    }

    public static int a(AppOpsManager manager, int uid, String packageName) {
        return manager.unsafeCheckOpNoThrow("android:picture_in_picture", uid, packageName);
    }
}
