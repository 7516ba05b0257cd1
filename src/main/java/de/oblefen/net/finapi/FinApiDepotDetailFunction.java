/*
 * Kotlin one-argument function that casts its argument and passes it, with the fragment, to one of
 * two static FinApiDepotDetailFragment callbacks chosen by the construction index, and returns the
 * callback's result.
 */
package de.oblefen.net.finapi;

import kotlin.jvm.functions.Function1;

import android.os.Bundle;

import de.oblefen.net.finapi.data.FinApiDepot;

public final class FinApiDepotDetailFunction implements Function1<Object, Object> {
    public final int caseIndex;
    public final FinApiDepotDetailFragment fragment;

    public FinApiDepotDetailFunction(FinApiDepotDetailFragment finApiDepotDetailFragment, int i) {
        this.caseIndex = i;
        this.fragment = finApiDepotDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Index 0 expects a FinApiDepot and any other index expects a Bundle; a non-null argument
        // of the wrong type throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return FinApiDepotDetailFragment.onDepotDetailLoaded(this.fragment, (FinApiDepot) obj);
            default:
                return FinApiDepotDetailFragment.onOptionsResultReceived(this.fragment, (Bundle) obj);
        }
    }
}
