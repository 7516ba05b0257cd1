package listener;

/** The text-change callback a depot form binding implements: field is the listener's id. */
public interface DepotVariableSetter {
    void onListenerTrigger(int field);
}
