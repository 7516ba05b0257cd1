package callback;

import adapters.BindingAdapters;
import listener.DepotVariableSetter;

/** The generated text-change listener of a depot form binding: each edit reports its id. */
public final class ListenerImpl implements BindingAdapters.OnTextChanged {
    public final DepotVariableSetter listener;
    public final int sourceId;

    public ListenerImpl(DepotVariableSetter listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        listener.onListenerTrigger(sourceId);
    }
}
