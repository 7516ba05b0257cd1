package util;

/** String helpers of the binding mapper. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The message text followed by the value it reports: concat(tag, "… Received: ") gives "… Received: " + tag. */
    public static String concat(Object value, String message) {
        return message + value;
    }
}
