/*
 * Continuation for DecodingEmitter.emit. It saves the resumed result, flags the label and calls
 * emit again with a null value, so emit reloads its state from this object.
 */
package app.ktor;

import app.coroutines.ContinuationImpl;

import kotlin.coroutines.Continuation;

import flow.FlowSink;

public final class SecondFlowEmitContinuation extends ContinuationImpl {
    public FlowSink L$0;
    public int label;
    public final DecodingEmitter this$0;
    public Object result;

    public SecondFlowEmitContinuation(DecodingEmitter emitter, Continuation continuation) {
        super(continuation);
        this.this$0 = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks a resumption
        this.label |= Integer.MIN_VALUE;
        // The null value means emit cannot rely on its argument when resumed through this path.
        return this.this$0.emit(null, this);
    }
}
