/*
 * Holds the state of ChannelReader.read across a suspension, including the stream buffer, sink,
 * channel and current chunk. On resume it stores the result, sets the sign bit of label and calls
 * read again with this object.
 */
package app.stream;

import bytes.ByteChunk;

import continuations.Resumable;

import coroutines.ContinuationBase;

import io.ktor.utils.io.t_2;

import sinks.DataSink;

public final class ReadContinuation extends ContinuationBase {
    public StreamBuffer buffer;
    public DataSink sink;
    public t_2 channel;
    public ByteChunk chunk;
    public Object result;
    public int label;

    public ReadContinuation(Resumable continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChannelReader.read(null, null, null, this);
    }
}
