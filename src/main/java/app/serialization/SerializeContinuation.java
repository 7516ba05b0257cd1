/*
 * Continuation whose fields hold a payload, an extra value, a charset, a buffer, separators and a
 * serializer, alongside the result and label. On resumption it calls the static
 * HomeFragment.serialize with its owner, four nulls and itself.
 */
package app.serialization;

import app.coroutines.ContinuationImpl;
import app.serialization2.Serializer;
import io.ktor.utils.io.G_2;

import java.nio.charset.Charset;

public final class SerializeContinuation extends ContinuationImpl {
    public Object payload;
    public Object extra;
    public final HomeFragment owner;
    public Charset charset;
    public G_2 buffer;
    public JsonSeparators separators;
    public Serializer serializer;
    public Object result;
    public int label;

    public SerializeContinuation(final HomeFragment owner, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only the sign bit of label is set; its lower bits are left as they were.
        this.label |= Integer.MIN_VALUE;
        return HomeFragment.serialize(this.owner, null, null, null, null, this);
    }
}
