/*
 * Holds the state of BrokerageWebViewViewModel.resolveTargetUrl across a suspension. invokeSuspend
 * stores the resumed result, sets the sign bit of label, and calls resolveTargetUrl again with
 * this object, so that method continues from the saved label using the fields kept here.
 */
package app.brokerage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public BrokerageWebViewViewModel cachedOwner;
    public int index;
    public Object result;
    public int label;
    public final BrokerageWebViewViewModel owner;

    public LoadContinuation(BrokerageWebViewViewModel brokerageWebViewViewModel, Continuation<Object> continuationBase) {
        super(continuationBase);
        this.owner = brokerageWebViewViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveTargetUrl(false, 0, this);
    }
}
