/*
 * Background task that sets the shared binding's lastPayload to null, so the next
 * ViewHierarchyTask comparison sees no previous payload.
 */
package app.task2;

import app.bridge.MainFragmentBinding;

public final class ClearTask extends CallbackTask {

    public ClearTask(MainFragmentBinding state) {
        super(state);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        this.state.lastPayload = null;
        return null;
    }
}
