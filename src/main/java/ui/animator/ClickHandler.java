package ui.animator;

import android.view.View;

import callbacks.DepotCallbacksListener;

/** The generated click listener of the depot order form's submit button. */
public final class ClickHandler implements View.OnClickListener {
    public final DepotCallbacksListener listener;
    public final int sourceId;

    public ClickHandler(DepotCallbacksListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.submit();
    }
}
