package backevent;

import android.window.OnBackInvokedCallback;

import ui.backgesture.BackProgressListener;

/**
 * The platform back callback without progress (API 33): a back gesture only invokes the
 * listener. kind tells the registrar that made it.
 */
public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final BackProgressListener listener;
    public final int kind;

    public BackCallbackAdapter(BackProgressListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onBackInvoked() {
        listener.onBackInvoked();
    }
}
