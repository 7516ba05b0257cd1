/*
 * Kotlin one-argument function that casts its input according to the construction index and passes
 * it to a static SolreMexBottomSheetFragment callback, returning whatever that callback returns.
 */
package de.oblefen.net.solremex;

import kotlin.jvm.functions.Function1;

import de.oblefen.net.data.model.Limit;

import java.util.List;

public final class SolreMexBottomSheetFunction implements Function1<Object, Object> {
    public final int caseIndex;
    public final SolreMexBottomSheetFragment fragment;

    public SolreMexBottomSheetFunction(SolreMexBottomSheetFragment solreMexBottomSheetFragment, int i) {
        this.caseIndex = i;
        this.fragment = solreMexBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Index 0 needs a List and any other index needs a Limit; a non-null argument of the other
        // type throws ClassCastException, and the raw List cast does not check element types.
        switch (this.caseIndex) {
            case 0:
                return SolreMexBottomSheetFragment.onLimitsListChanged(this.fragment, (List) obj);
            default:
                return SolreMexBottomSheetFragment.onLimitsChangedReload(this.fragment, (Limit) obj);
        }
    }
}
