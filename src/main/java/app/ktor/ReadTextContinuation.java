/*
 * Continuation used by ContentDeserializer.readText to suspend and resume. It keeps the
 * deserializer, the charset, a label and the last result, and each resumption calls readText again
 * with this object.
 */
package app.ktor;

import app.coroutines.ContinuationImpl;

import io.ktor.utils.io.t_2;

import java.nio.charset.Charset;

public final class ReadTextContinuation extends ContinuationImpl {
    public Charset charset;
    public ContentDeserializer L$0;
    public Object L$1;
    public t_2 L$2;
    public int label;
    public final ContentDeserializer this$0;
    public Object result;

    public ReadTextContinuation(ContentDeserializer deserializer, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = deserializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks a resumption
        this.label |= Integer.MIN_VALUE;
        // The three null arguments mean readText has to read its inputs back from this
        // continuation when resumed.
        return this.this$0.readText(null, null, null, this);
    }
}
