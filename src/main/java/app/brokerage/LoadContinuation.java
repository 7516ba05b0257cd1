package app.brokerage;

import coroutines.ContinuationBase;

public final class LoadContinuation extends ContinuationBase {
    public BrokerageWebViewViewModel cachedOwner;
    public int index;
    public Object result;
    public int label;
    public final BrokerageWebViewViewModel owner;

    public LoadContinuation(BrokerageWebViewViewModel brokerageWebViewViewModel, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = brokerageWebViewViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so resolveTargetUrl continues
        // from the state kept in this object.
        this.label |= Integer.MIN_VALUE;
        return BrokerageWebViewViewModel.resolveTargetUrl(this.owner, false, 0, this);
    }
}
