package de.oblefen.net.depots;

import android.view.View;

import app.dialog.DialogHostCallback;

/**
 * Closes the bottom sheet when it reports state 4. Sliding is ignored.
 */
public final class BottomSheetStateCallback extends DialogHostCallback {
    public final BaseDepotBottomSheetFragment dialog;

    public BottomSheetStateCallback(BaseDepotBottomSheetFragment baseDepotBottomSheetFragment) {
        this.dialog = baseDepotBottomSheetFragment;
    }

    @Override
    public final void onStateChanged(int newState, View view) {
        // Every other state leaves the sheet open.
        if (newState == 4) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onSlide(View view) {
    }
}
