/*
 * Continuation object that a ContentDeserializer's deserialize call uses to suspend and resume. It
 * keeps the deserializer, a label and the last result, and resuming re-enters deserialize with
 * this object.
 */
package app.ktor;

import app.coroutines.ContinuationImpl;

import decoding.ContentDecoder;

import types.TypeInfo;

import java.nio.charset.Charset;

public final class DecodeContinuation extends ContinuationImpl {
    public ContentDeserializer L$0;
    public ContentDecoder L$1;
    public Charset L$2;
    public TypeInfo L$3;
    public Object L$4;
    public int label;
    public final ContentDeserializer this$0;
    public Object result;

    public DecodeContinuation(ContentDeserializer deserializer, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = deserializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks a resumption
        this.label |= Integer.MIN_VALUE;
        // All four arguments are null, so on resumption deserialize must take its inputs from this
        // continuation rather than from its parameters.
        return this.this$0.deserialize(null, null, null, null, this);
    }
}
