package app.actions;

import android.app.Dialog;
import android.view.View;

/**
 * Listener to handle the user's response in the initial rating dialog.
 *
 * @param action The clicked choice: 0 for "bad", 1 for "ok", anything else for "ask later".
 */
public final class RatingDialogClickListener implements View.OnClickListener {

  public final int action;
  public final RatingDialogController owner;

  public RatingDialogClickListener(RatingDialogController owner, int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        int action = 0;
        // "bad" and "ok" both store response 0; only the label sent to analytics tells them apart.
        this.owner.recordResponse(action, "bad");
        // The dialog field is null until the show job assigns it, so dismissal is skipped then.
        Dialog dialog = this.owner.dialog;
        if (dialog != null) {
          dialog.dismiss();
        }
        break;
      case 1:
        this.owner.recordResponse(0, "ok");
        Dialog dialog1 = this.owner.dialog;
        if (dialog1 != null) {
          dialog1.dismiss();
        }
        break;
      default:
        // Ask later
        this.owner.recordResponse(2, "ask_later");
        Dialog dialog2 = this.owner.dialog;
        if (dialog2 != null) {
          dialog2.dismiss();
        }
    }
  }
}
