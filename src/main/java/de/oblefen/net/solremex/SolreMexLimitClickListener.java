/*
 * Click listener bound to one Limit and one k value, which it forwards with the fragment and the
 * clicked view to a static SolreMexBottomSheetFragment handler chosen by the construction index.
 */
package de.oblefen.net.solremex;

import S3.k;

import android.view.View;

import de.oblefen.net.data.model.Limit;

public final class SolreMexLimitClickListener implements View.OnClickListener {
    /**
     * Captured at construction and only forwarded, never inspected here.
     */
    public final k kItem;
    public final Limit limit;
    public final int caseIndex;
    public final SolreMexBottomSheetFragment fragment;

    public SolreMexLimitClickListener(SolreMexBottomSheetFragment solreMexBottomSheetFragment, Limit limit, k kItem, int i) {
        this.caseIndex = i;
        this.fragment = solreMexBottomSheetFragment;
        this.limit = limit;
        this.kItem = kItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                SolreMexBottomSheetFragment.onEditLimitLongClick(this.fragment, this.limit, this.kItem, view);
                return;
            // Every index but 0 reaches onRemoveLimitLongClick with the same fragment, limit and
            // kItem.
            default:
                SolreMexBottomSheetFragment.onRemoveLimitLongClick(this.fragment, this.limit, this.kItem, view);
                return;
        }
    }
}
