/*
 * Coroutine body that removes one DepotManager entry through the fragment's depot manager, passing
 * true as the second argument. create binds a new instance with the same fragment and entry to a
 * continuation, and invoke runs it at once. The body has no suspension point and returns Unit once
 * remove returns, so the thread that remove runs on is set by the dispatcher of the launching
 * scope.
 */
package de.oblefen.net.depots;

import de.oblefen.net.finapi.DepotManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DepotRemoveEntryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DepotCustomSecuritiesOverviewFragment fragment;
    public final DepotManager.DepotEntry entry;

    public DepotRemoveEntryCoroutine(DepotCustomSecuritiesOverviewFragment fragment, DepotManager.DepotEntry entry, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.entry = entry;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DepotRemoveEntryCoroutine(fragment, entry, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        kotlinx.coroutines.CoroutineScope typedScope = (kotlinx.coroutines.CoroutineScope) scope;
        kotlin.coroutines.Continuation typedCompletion = (kotlin.coroutines.Continuation) completion;
        // Each invocation builds its own instance through create rather than reusing this one.
        return ((DepotRemoveEntryCoroutine) create(typedScope, typedCompletion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resume value is rethrown before any entry is removed.
        ResultKt.throwOnFailure(obj);
        fragment.getDepotManager().remove(entry, true);
        return Unit.INSTANCE;
    }
}
