// Stand-in for protobuf-lite's array-backed CodedOutputStream (not served) under its R8 name: it
// writes into the buffer, f counts the space left.
package com.google.protobuf;

public class f_2 {
    public final byte[] buffer;
    public int f;

    public f_2(byte[] buffer, int length) {
        this.buffer = buffer;
        this.f = length;
    }

    /** Appends the bytes and reduces the space left. */
    public void write(byte[] bytes) {
        int offset = buffer.length - f;
        System.arraycopy(bytes, 0, buffer, offset, bytes.length);
        f -= bytes.length;
    }
}
