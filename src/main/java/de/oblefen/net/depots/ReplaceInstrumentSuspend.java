/*
 * Coroutine body that swaps a freshly loaded instrument into the depot overview adapter's list. It
 * finds the first item that is a Room Instrument entity with the same base-data id as the given
 * model instrument. It puts the Success data in that slot and tells the adapter that only that row
 * changed. If no item matches, the list is left as it is.
 */
package de.oblefen.net.depots;

import java.util.Iterator;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import coroutine.dispatch.CoroutineScope;

import de.oblefen.net.data.model.Instrument;
import de.oblefen.net.data.model.Result;
import kotlin.ResultKt;

public final class ReplaceInstrumentSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DepotOverviewAdapter2 adapter;
    public final Instrument instrument;
    public final Result.Success success;

    public ReplaceInstrumentSuspend(DepotOverviewAdapter2 depotOverviewAdapter2, Result.Success success, Instrument instrument, Continuation continuation) {
        super(2, continuation);
        this.adapter = depotOverviewAdapter2;
        this.success = success;
        this.instrument = instrument;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReplaceInstrumentSuspend(this.adapter, this.success, this.instrument, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ReplaceInstrumentSuspend) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DepotOverviewAdapter2 adapter = this.adapter;
        // Linear search. index counts every position visited, and reaching the end sets it to -1
        // as the not-found marker.
        Iterator it = adapter.items.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            Object item = it.next();
            // Only Room entity items are compared, and the match is by base-data id alone. Items
            // of other types are skipped but still counted, so index stays a position in the full
            // list. Example: with items [X, A(id 7), B(id 9)] and an instrument of id 9, the loop
            // stops at index 2.
            if (item instanceof de.oblefen.net.data.local.room.entity.Instrument
                    && ((de.oblefen.net.data.local.room.entity.Instrument) item).getBaseData().getId()
                    == this.instrument.getBaseData().getId()) {
                break;
            }
            index++;
        }
        if (index > -1) {
            // Only the first match is replaced if several items share the id. The slot receives
            // getData() as is.
            adapter.items.set(index, this.success.getData());
            // Rebinds just that position rather than the whole list.
            adapter.notifyItemChanged(index);
        }
        return Unit.INSTANCE;
    }
}
