package listeners;

import android.widget.CompoundButton;

import c0.f_2;

/** Hands a checkbox's change on to the two-way listener of its bound value. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final f_2 listener;
    public final int sourceId;

    public CheckedChangeListener(f_2 listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        listener.g();
    }
}
