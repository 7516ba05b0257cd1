/*
 * One checked-change listener shared by three kinds of owner, selected by kind. Kind 0 is the zero
 * login fragment's auto-login switch, kind 1 is a chip managed by a ChipSelectionManager, and any
 * other kind writes the MelleNorDialog show-tips-on-startup preference.
 */
package app.web;

import app.actions.PrefsStore;
import app.adapter2.MultiAdapter;
import app.events.dispatch.ChipChangeHandler;
import crypto.AesCrypto;
import app.selection.ChipSelectionManager;
import mellenor.MelleNorDialog;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public CheckedChangeListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                ZeroLoginFragment zeroLoginFragment = (ZeroLoginFragment) this.owner;
                // Turning auto-login off first clears the stored username and stores an encrypted
                // empty password. The autologin flag is then written for either state.
                if (!isChecked) {
                    zeroLoginFragment.preferences().putString2("zero_username", "");
                    zeroLoginFragment.preferences().putString2("zero_password", ((AesCrypto) ((kotlin.Lazy) zeroLoginFragment.cryptoServiceLazy).getValue()).encrypt("", ""));
                }
                zeroLoginFragment.preferences().putBoolean2("zero_autologin", isChecked);
                return;
            case 1:
                Chip chip = (Chip) this.owner;
                // A chip not attached to a manager has no internal handler, so the group update is
                // skipped and only the user listener runs.
                ChipChangeHandler chipChangeHandler = ChipSelectionManager.internalListener(chip);
                if (chipChangeHandler != null) {
                    ChipSelectionManager chipSelectionManager = (ChipSelectionManager) ((MultiAdapter) chipChangeHandler).getTarget();
                    // select and deselect report whether the group's selection changed, and
                    // refresh runs only in that case. deselect also receives the manager's current
                    // mode.
                    if (isChecked ? chipSelectionManager.select(chip) : chipSelectionManager.deselect(chip, chipSelectionManager.mode)) {
                        chipSelectionManager.refresh();
                    }
                }
                // The chip's own user listener runs after the group update, whether or not a group
                // handler exists.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ChipSelectionManager.userListener(chip);
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
            default:
                ((MelleNorDialog) this.owner).preferencesStore().putBoolean2("pref_key_show_tips_on_startup", isChecked);
                return;
        }
    }
}
