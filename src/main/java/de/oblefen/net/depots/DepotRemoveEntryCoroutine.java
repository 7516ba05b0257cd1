package de.oblefen.net.depots;

import de.oblefen.net.finapi.DepotManager;

/**
 * Two-argument coroutine body that removes one entry through the fragment's depot manager.
 */
public final class DepotRemoveEntryCoroutine extends Cb.j_2 implements Kb.c_2 {
    public final DepotCustomSecuritiesOverviewFragment fragment;
    public final DepotManager.DepotEntry entry;

    public DepotRemoveEntryCoroutine(DepotCustomSecuritiesOverviewFragment fragment, DepotManager.DepotEntry entry, Ab.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.entry = entry;
    }

    @Override
    public final Ab.d_2 create(Object obj, Ab.d_2 continuation) {
        // Each call builds a fresh instance with the same fragment and entry, so a started body is
        // never reused.
        return new DepotRemoveEntryCoroutine(fragment, entry, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        coroutine.dispatch.C_2 typedScope = (coroutine.dispatch.C_2) scope;
        Ab.d_2 typedCompletion = (Ab.d_2) completion;
        return ((DepotRemoveEntryCoroutine) create(typedScope, typedCompletion)).invokeSuspend(wb.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = Bb.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.y(obj);
        // The removal runs in one step, and this body never suspends.
        fragment.getDepotManager().remove(entry, true);
        return wb.y_2.a;
    }
}
