package listeners;

import adapters.BindingAdapters;
import callbacks.DepotVariableSetter;

/** The generated text-change listener of the depot order form: each edit reports its id. */
public final class ListenerImpl implements BindingAdapters.OnTextChanged {
    public final DepotVariableSetter listener;
    public final int sourceId;

    public ListenerImpl(DepotVariableSetter listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        listener.notifyTextChanged(sourceId);
    }
}
