/*
 * Click listener that hands the fragment and the clicked view to a static
 * SolreMexBottomSheetFragment handler and does no work itself, so every effect of a click lives in
 * that handler.
 */
package de.oblefen.net.solremex;

import android.view.View;

/**
 * Serves four buttons of SolreMexBottomSheetFragment. Which handler runs depends only on
 * caseIndex, never on the clicked view.
 */
public final class SolreMexBottomSheetClickListener implements View.OnClickListener {
    /**
     * Read on every click but never reassigned, so an instance keeps the same handler for its
     * lifetime; 0 to 2 are matched exactly and anything else, negatives included, falls to the
     * default.
     */
    public final int caseIndex;
    /**
     * Passed as the first argument to every handler, because the handlers are static and reach the
     * fragment instance only through it.
     */
    public final SolreMexBottomSheetFragment fragment;

    public SolreMexBottomSheetClickListener(SolreMexBottomSheetFragment solreMexBottomSheetFragment, int i) {
        this.caseIndex = i;
        this.fragment = solreMexBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                SolreMexBottomSheetFragment.onShowInputPanelClick(this.fragment, view);
                return;
            case 1:
                SolreMexBottomSheetFragment.onExpiryDateClick(this.fragment, view);
                return;
            case 2:
                SolreMexBottomSheetFragment.onAddLimitAlertClick(this.fragment, view);
                return;
            default:
                SolreMexBottomSheetFragment.onCreateLimitAlertClick(this.fragment, view);
                return;
        }
    }
}
