/*
 * Holds the state of ChannelIo.copy across a suspension, including the remaining value and the
 * channel and reader in use. On resume it records the result, sets the sign bit of label and
 * re-enters copy with this object.
 */
package app.stream;

import continuations.Resumable;

import coroutines.ContinuationBase;

import io.ktor.utils.io.G_2;
import io.ktor.utils.io.t_2;

public final class CopyContinuation extends ContinuationBase {
    public long remaining;
    public t_2 channel;
    public Object result;
    public Object owner;
    public G_2 reader;
    public int label;

    public CopyContinuation(Resumable continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChannelIo.copy(null, null, null, null, 0L, this);
    }
}
