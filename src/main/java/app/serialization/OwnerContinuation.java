/*
 * Continuation bound to a HomeFragment that calls the owner's deserialize again when resumed.
 */
package app.serialization;

import app.coroutines.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public final HomeFragment owner;
    public Object result;
    public int label;

    public OwnerContinuation(final HomeFragment owner, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // The result is stored and the sign bit of label is set before deserialize is called again
        // with three null arguments and this continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.deserialize(null, null, null, this);
    }
}
