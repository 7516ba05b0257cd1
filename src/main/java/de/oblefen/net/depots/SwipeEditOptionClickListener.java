/*
 * Click handler for the swipe-edit options sheet that sends the chosen option back through the
 * activity's fragment result API and then closes the sheet. kind picks the option: 0 sends
 * options[0], 1 sends options[1], and any other value sends options[2]. The bundle carries the
 * option string, the depot id and the instrument when there is one. It is posted under the sheet's
 * title as request key, so only a listener registered with that same key on the activity's support
 * fragment manager receives it.
 */
package de.oblefen.net.depots;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import de.oblefen.net.data.model.DepotInstrument;

import java.util.List;

public final class SwipeEditOptionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must hold a String at the index the kind uses, for example three entries for a default-kind
     * listener. A shorter list throws IndexOutOfBoundsException on click, and an element of
     * another type throws ClassCastException.
     */
    public final List options;
    public final OptionsBottomSheetFragment fragment;

    public SwipeEditOptionClickListener(List list, OptionsBottomSheetFragment optionsBottomSheetFragment, int i) {
        this.kind = i;
        this.options = list;
        this.fragment = optionsBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Bundle bundle = new Bundle();
                // The three branches differ only in this index. The bundle keys are shared with
                // whoever reads the result, so renaming one here needs the same change there.
                bundle.putString("SwipeEditOptionsBottomSheetFragment.ARG_RESULT_OPTION_KEY", (String) options.get(0));
                OptionsBottomSheetFragment fragment = this.fragment;
                // Put on every click as an int, so this key never holds null.
                bundle.putInt("SwipeEditOptionsBottomSheetFragment.ARG_RESULT_DEPOT_ID_KEY", fragment.getDepotId());
                DepotInstrument instr = fragment.getInstrument();
                // A null instrument is left out rather than stored, so the receiver must treat a
                // missing key as no instrument.
                if (instr != null) {
                    bundle.putParcelable("SwipeEditOptionsBottomSheetFragment.ARG_RESULT_INSTRUMENT_KEY", instr);
                }
                String str = fragment.getTitle();
                // Without a title there is no request key, so nothing is delivered, but the sheet
                // still closes below.
                if (str != null) {
                    FragmentActivity activity = fragment.getActivity();
                    // A detached sheet has no activity, and the result is then dropped as well.
                    if (activity != null) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            // Fragment results go to a listener for this key once it is started,
                            // and otherwise the latest bundle per key is kept until a listener
                            // appears.
                            supportFragmentManager.setFragmentResult(str, bundle);
                        }
                    }
                }
                // Runs on every path, whether or not a result was sent.
                fragment.dismiss();
                return;
            }
            case 1: {
                Bundle bundle = new Bundle();
                // Same steps as kind 0, sending the second option.
                bundle.putString("SwipeEditOptionsBottomSheetFragment.ARG_RESULT_OPTION_KEY", (String) options.get(1));
                OptionsBottomSheetFragment fragment = this.fragment;
                bundle.putInt("SwipeEditOptionsBottomSheetFragment.ARG_RESULT_DEPOT_ID_KEY", fragment.getDepotId());
                DepotInstrument instr = fragment.getInstrument();
                if (instr != null) {
                    bundle.putParcelable("SwipeEditOptionsBottomSheetFragment.ARG_RESULT_INSTRUMENT_KEY", instr);
                }
                String str = fragment.getTitle();
                if (str != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            supportFragmentManager.setFragmentResult(str, bundle);
                        }
                    }
                }
                fragment.dismiss();
                return;
            }
            default: {
                Bundle bundle = new Bundle();
                // Same steps again, sending the third option for kind 2 and every other kind.
                bundle.putString("SwipeEditOptionsBottomSheetFragment.ARG_RESULT_OPTION_KEY", (String) options.get(2));
                OptionsBottomSheetFragment fragment = this.fragment;
                bundle.putInt("SwipeEditOptionsBottomSheetFragment.ARG_RESULT_DEPOT_ID_KEY", fragment.getDepotId());
                DepotInstrument instr = fragment.getInstrument();
                if (instr != null) {
                    bundle.putParcelable("SwipeEditOptionsBottomSheetFragment.ARG_RESULT_INSTRUMENT_KEY", instr);
                }
                String str = fragment.getTitle();
                if (str != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            supportFragmentManager.setFragmentResult(str, bundle);
                        }
                    }
                }
                fragment.dismiss();
                return;
            }
        }
    }
}
