package proto

import com.google.protobuf.p_2

/** A protobuf message the transport serializes into a byte array. */
abstract class MessagePayload : p_2
