package callbacks;

/** The submit callback of the depot order form binding. */
public interface DepotCallbacksListener {
    void submit();
}
