// Stand-in for protobuf-lite's MessageLite (not served) under its R8 name: h(schema) gives the
// serialized size, i(writer) writes the message.
package com.google.protobuf;

public interface p_2 {
    int h(Object schema);

    void i(f_2 writer) throws java.io.IOException;
}
