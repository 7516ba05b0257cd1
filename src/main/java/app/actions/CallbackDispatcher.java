package app.actions;

/**
 * A deferred call a measurement session keeps until its config is loaded: kind selects the call,
 * primary is its receiver (the session's manager) and secondary its argument (for kind 9 the
 * consent string to apply then).
 */
public final class CallbackDispatcher {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public CallbackDispatcher(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
}
