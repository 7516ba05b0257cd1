package app.stacktrace;

/**
 * Filters stack trace elements.
 */
public interface StackTraceFilter {

    /**
     * Takes a full trace and returns the elements this filter keeps.
     */
    StackTraceElement[] filter(StackTraceElement[] stackTraceElements);
}
