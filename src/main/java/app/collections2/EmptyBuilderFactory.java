/*
 * Shared factory whose sink is a new, empty ArrayBuffer with the default capacity of 16.
 */
package app.collections2;

import java.io.Serializable;

import app.shared.ChainRoot;

public final class EmptyBuilderFactory extends ChainRoot implements Serializable {

    public static final EmptyBuilderFactory INSTANCE = new EmptyBuilderFactory();

    public EmptyBuilderFactory() {
        super(0);
    }

    @Override
    public final Builder createSink() {
        // A new buffer on every call, so sinks are never shared.
        Builder sink = new ArrayBuffer();
        return sink;
    }
}
