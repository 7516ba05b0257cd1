/*
 * Coroutine body that removes one entry through the custom depot overview's depot manager. It
 * never suspends. Each run rethrows a failed resume, or else calls remove once with the flag set
 * to true.
 */
package de.oblefen.net.depots;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import coroutine.dispatch.CoroutineScope;

import de.oblefen.net.finapi.DepotManager;
import kotlin.ResultKt;

public final class RemoveDepotEntrySuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DepotManager.DepotEntry entry;
    public final DepotCustomOverviewFragment fragment;

    /**
     * The constructor takes the fragment before the entry, the reverse of the field order. create
     * passes them in constructor order.
     */
    public RemoveDepotEntrySuspend(DepotCustomOverviewFragment depotCustomOverviewFragment, DepotManager.DepotEntry entry, Continuation continuation) {
        super(2, continuation);
        this.fragment = depotCustomOverviewFragment;
        this.entry = entry;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RemoveDepotEntrySuspend(this.fragment, this.entry, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call makes a fresh copy and runs it, so invoking one instance twice asks the
        // manager to remove the same entry twice.
        return ((RemoveDepotEntrySuspend) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.fragment.getDepotManager().remove(this.entry, true);
        return Unit.INSTANCE;
    }
}
