package callbacks;

/** The text-change callback of the depot order form binding: id is the listener's id. */
public interface DepotVariableSetter {
    void notifyTextChanged(int id);
}
