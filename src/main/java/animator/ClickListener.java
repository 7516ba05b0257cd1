package animator;

import android.view.View;

import callback.ItemClickListener;

/** The generated click listener of a data binding: a click calls the binding's onItemClick. */
public final class ClickListener implements View.OnClickListener {
    public final ItemClickListener listener;
    public final int sourceId;

    public ClickListener(ItemClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick();
    }
}
