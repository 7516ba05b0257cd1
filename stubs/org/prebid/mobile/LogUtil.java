// Stand-in for Prebid Mobile's (not served) logger: lines go to logcat.
package org.prebid.mobile;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {}

    /** Logs message at the given android.util.Log priority. */
    public static void f(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    /** Logs an error line. */
    public static void c(String tag, String message) {
        Log.e(tag, message);
    }
}
