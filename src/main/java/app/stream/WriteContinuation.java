/*
 * Holds the state of ChannelIo.write across a suspension, including the ByteOutput. Resuming
 * records the result, sets the sign bit of label and re-enters write with this object.
 */
package app.stream;

import continuations.Resumable;

import coroutines.ContinuationBase;

import output.ByteOutput;

public final class WriteContinuation extends ContinuationBase {
    public ByteOutput output;
    public Object result;
    public int label;

    public WriteContinuation(Resumable continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChannelIo.write(null, null, this);
    }
}
