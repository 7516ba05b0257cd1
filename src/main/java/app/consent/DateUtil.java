package app.consent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the config expiry dates the session logs (cached config expiry, next fetch).
 */
public final class DateUtil {
    private DateUtil() {
    }

    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }
}
