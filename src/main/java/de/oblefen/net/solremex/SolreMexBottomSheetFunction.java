package de.oblefen.net.solremex;

import Kb.b_2;

import de.oblefen.net.data.model.Limit;

import java.util.List;

/**
 * caseIndex fixes both the handler and the argument type: 0 takes a List, any other value a Limit.
 */
public final class SolreMexBottomSheetFunction implements b_2 {
    public final int caseIndex;
    public final SolreMexBottomSheetFragment fragment;

    public SolreMexBottomSheetFunction(SolreMexBottomSheetFragment solreMexBottomSheetFragment, int i) {
        this.caseIndex = i;
        this.fragment = solreMexBottomSheetFragment;
    }

    @Override // Kb.b_2
    public final Object invoke(Object obj) {
        // An argument of the wrong type throws ClassCastException before the fragment sees it.
        switch (this.caseIndex) {
            case 0:
                return SolreMexBottomSheetFragment.onLimitsListChanged(this.fragment, (List) obj);
            default:
                return SolreMexBottomSheetFragment.onLimitsChangedReload(this.fragment, (Limit) obj);
        }
    }
}
