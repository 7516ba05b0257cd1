package util;

/** String helpers of the binding mapper. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The message text followed by the value it reports: concat(tag, "… Received: ") gives "… Received: " + tag. */
    public static String concat(Object value, String message) {
        return message + value;
    }

    /** The item at index, or null when the list has none there (the list lookups of the ad slots). */
    public static <T> T pickItem(int index, java.util.List<? extends T> items) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
