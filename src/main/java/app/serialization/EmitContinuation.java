/*
 * Continuation that carries resumption state for SessionType.emit and calls emit again with itself
 * when resumed.
 */
package app.serialization;

import app.coroutines.ContinuationImpl;
import app.di.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public final SessionType owner;
    public Object result;
    public SessionType sessionType;
    public int label;
    public Object value;

    public EmitContinuation(SessionType owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only the sign bit of label is set here; the lower bits keep their stored value.
        this.label |= Integer.MIN_VALUE;
        // The first argument goes in as null, so emit gets its inputs from this continuation's
        // fields on this call.
        return this.owner.emit(null, this);
    }
}
