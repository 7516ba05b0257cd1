// Stand-in for Play's in-app update factory (com.google.android.play:app-update, not linked here);
// the manager it hands out never offers an update (v4.AppUpdateManager).
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static v4.AppUpdateManager create(Context context) {
        return new v4.AppUpdateManager();
    }
}
