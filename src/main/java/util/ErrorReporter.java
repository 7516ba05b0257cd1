package util;

/** String helper of the brokerage landing binding. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** The prefix followed by the value: prefix("<u>", text) gives "<u>" + text. */
    public static String prefix(String prefix, Object value) {
        return prefix + value;
    }
}
