/*
 * Holds the state of ChannelIo.readExactly across a suspension, including its buffer. Resuming
 * stores the result, sets the sign bit of label and calls readExactly again with this object, a
 * path that can throw EOFException.
 */
package app.stream;

import bytes.ByteChunk;

import continuations.Resumable;

import coroutines.ContinuationBase;

import java.io.EOFException;

public final class EofContinuation extends ContinuationBase {
    public ByteChunk buffer;
    public Object result;
    public int label;

    public EofContinuation(Resumable continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws EOFException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChannelIo.readExactly(null, this);
    }
}
