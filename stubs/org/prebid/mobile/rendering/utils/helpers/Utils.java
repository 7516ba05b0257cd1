// Stand-in for Prebid Mobile's (not served) helpers under R8's short names.
package org.prebid.mobile.rendering.utils.helpers;

import android.webkit.URLUtil;

public final class Utils {
    private Utils() {
    }

    /** A VAST time "hh:mm:ss(.mmm)" in milliseconds; -1 when it can't be read. */
    public static long c(String time) {
        if (time == null || time.isEmpty()) return -1;
        try {
            String[] parts = time.split(":");
            if (parts.length != 3) return -1;
            double seconds = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Double.parseDouble(parts[2]);
            return (long) (seconds * 1000);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Whether url is a valid URL. */
    public static boolean g(String url) {
        return url != null && URLUtil.isValidUrl(url);
    }
}
