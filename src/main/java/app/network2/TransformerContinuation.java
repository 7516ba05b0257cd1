/*
 * Carries a suspended TransformerOwner.transform call: on resume it records the result, sets
 * label's sign bit and calls transform on owner again with a null builder and itself.
 */
package app.network2;

import app.coroutines.ContinuationImpl;

public final class TransformerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformerOwner owner;

    public TransformerContinuation(TransformerOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.transform(null, this);
    }
}
