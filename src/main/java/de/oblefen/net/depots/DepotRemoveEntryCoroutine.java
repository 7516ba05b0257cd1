package de.oblefen.net.depots;

import de.oblefen.net.finapi.DepotManager;

/**
 * Two-argument coroutine body that removes one entry through the fragment's depot manager.
 */
public final class DepotRemoveEntryCoroutine extends Cb.j_2 implements Kb.c_2 {
    public final DepotCustomSecuritiesOverviewFragment fragment;
    public final DepotManager.DepotEntry entry;

    public DepotRemoveEntryCoroutine(DepotCustomSecuritiesOverviewFragment fragment, DepotManager.DepotEntry entry, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.entry = entry;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each call builds a fresh instance with the same fragment and entry, so a started body is
        // never reused.
        return new DepotRemoveEntryCoroutine(fragment, entry, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        kotlinx.coroutines.CoroutineScope typedScope = (kotlinx.coroutines.CoroutineScope) scope;
        kotlin.coroutines.Continuation typedCompletion = (kotlin.coroutines.Continuation) completion;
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
