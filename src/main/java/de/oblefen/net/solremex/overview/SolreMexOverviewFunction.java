/*
 * Kotlin one-argument function that casts its argument to Notification and returns the adapter's
 * hasType result for one constant, so an instance checks against the same constant on every call.
 */
package de.oblefen.net.solremex.overview;

import kotlin.jvm.functions.Function1;

import com.elronex.Notification;

/**
 * Applies one type check to a ElroNex Notification. caseIndex, fixed at construction, picks
 * which check runs.
 */
public final class SolreMexOverviewFunction implements Function1<Object, Object> {
    public final int caseIndex;
    public final SolreMexOverviewAdapter adapter;

    public SolreMexOverviewFunction(SolreMexOverviewAdapter solreMexOverviewAdapter, int i) {
        this.caseIndex = i;
        this.adapter = solreMexOverviewAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Index 0 passes 1, index 1 passes 2, index 2 passes 4, and index 3 or any other value
        // passes 8; a non-null argument that is not a Notification throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return this.adapter.hasType((Notification) obj, 1);
            case 1:
                return this.adapter.hasType((Notification) obj, 2);
            case 2:
                return this.adapter.hasType((Notification) obj, 4);
            default:
                return this.adapter.hasType((Notification) obj, 8);
        }
    }
}
