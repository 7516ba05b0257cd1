/*
 * Click listener that forwards the fragment and the clicked view to one of SolreMexLoginFragment's
 * static click handlers and does no work itself.
 */
package de.oblefen.net.solremex;

import android.view.View;

/**
 * Click listener for the three actions of SolreMexLoginFragment, selected by caseIndex.
 */
public final class SolreMexLoginClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are matched exactly; 2 and every other value, negatives included, run
     * onGoogleSignInClick.
     */
    public final int caseIndex;
    /**
     * Handed to each static handler as its first argument, because those handlers reach the
     * fragment only this way.
     */
    public final SolreMexLoginFragment fragment;

    public SolreMexLoginClickListener(SolreMexLoginFragment solreMexLoginFragment, int i) {
        this.caseIndex = i;
        this.fragment = solreMexLoginFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                SolreMexLoginFragment.onPrimaryActionClick(this.fragment, view);
                return;
            case 1:
                SolreMexLoginFragment.onSecondaryActionClick(this.fragment, view);
                return;
            default:
                SolreMexLoginFragment.onGoogleSignInClick(this.fragment, view);
                return;
        }
    }
}
