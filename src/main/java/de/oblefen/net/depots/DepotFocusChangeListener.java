/*
 * Focus listener for the depot edit form. Kind 0 opens the date picker when its field gains focus.
 * Every other kind marks the depot data as modified by the user. Losing focus never does anything,
 * so focusing a field is enough to set the modified flag, even if nothing is typed.
 */
package de.oblefen.net.depots;

import android.view.View;

public final class DepotFocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final DepotEditFragment fragment;

    public DepotFocusChangeListener(DepotEditFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                if (hasFocus) {
                    fragment.showDatePicker();
                    return;
                }
                return;
            // Kind 1, kind 2 and the default all run the same code.
            case 1:
                if (hasFocus) {
                    fragment.getDepotViewModel().setDataModifiedFromUser(true);
                    return;
                }
                return;
            case 2:
                if (hasFocus) {
                    fragment.getDepotViewModel().setDataModifiedFromUser(true);
                    return;
                }
                return;
            default:
                if (hasFocus) {
                    fragment.getDepotViewModel().setDataModifiedFromUser(true);
                    return;
                }
                return;
        }
    }
}
