package de.oblefen.net.solremex;

import android.widget.CompoundButton;

/**
 * Checked-change listener for two switches of SolreMexBottomSheetFragment. The button and its
 * new state are passed on unchanged.
 */
public final class SolreMexBottomSheetCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int caseIndex;
    public final SolreMexBottomSheetFragment fragment;

    public SolreMexBottomSheetCheckedChangeListener(SolreMexBottomSheetFragment solreMexBottomSheetFragment, int i) {
        this.caseIndex = i;
        this.fragment = solreMexBottomSheetFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // 0 handles the ElroNex switch. Any other index is treated as a limit toggle.
        switch (this.caseIndex) {
            case 0:
                SolreMexBottomSheetFragment.onElronexSwitchChanged(this.fragment, compoundButton, z);
                return;
            default:
                SolreMexBottomSheetFragment.onLimitToggleChanged(this.fragment, compoundButton, z);
                return;
        }
    }
}
