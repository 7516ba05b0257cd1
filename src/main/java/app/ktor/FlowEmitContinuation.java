/*
 * Continuation for TableChangeEmitter.emit. It stores the resumed result, flags the label and
 * calls emit again with a null value, so emit must restore its state from this object.
 */
package app.ktor;

import app.coroutines.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.flow2.TableChangeEmitter;

import flow.FlowSink;

public final class FlowEmitContinuation extends ContinuationImpl {
    public FlowSink L$0;
    public int label;
    public final TableChangeEmitter this$0;
    public Object result;

    public FlowEmitContinuation(TableChangeEmitter emitter, Continuation continuation) {
        super(continuation);
        this.this$0 = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks a resumption
        this.label |= Integer.MIN_VALUE;
        // The null value means emit gets nothing from its argument on resumption.
        return this.this$0.emit(null, this);
    }
}
