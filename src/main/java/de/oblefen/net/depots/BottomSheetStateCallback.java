/*
 * Dismisses a depot bottom sheet fragment once its sheet reports state 4 and ignores slide events.
 */
package de.oblefen.net.depots;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BaseDepotBottomSheetFragment dialog;

    public BottomSheetStateCallback(BaseDepotBottomSheetFragment baseDepotBottomSheetFragment) {
        this.dialog = baseDepotBottomSheetFragment;
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        // 4 is BottomSheetBehavior.STATE_COLLAPSED. Expanded, dragging, hidden and all other
        // states leave the dialog open.
        if (newState == 4) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
    }
}
