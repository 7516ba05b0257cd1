/*
 * Kotlin no-argument function that, on each call, returns the result of one of two static
 * DepotSearchFragment helpers, with the helper chosen by the index fixed at construction.
 */
package de.oblefen.net.finapi;

import kotlin.jvm.functions.Function0;

public final class DepotSearchSupplier implements Function0<Object> {
    public final int caseIndex;
    public final DepotSearchFragment fragment;

    public DepotSearchSupplier(DepotSearchFragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return DepotSearchFragment.getViewModelFactory(this.fragment);
            // Every index other than 0, negatives included, ends here.
            default:
                return DepotSearchFragment.invokeLoadData(this.fragment);
        }
    }
}
