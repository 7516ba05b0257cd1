/*
 * Converts RtPush messages to and from protocol buffer bytes for the Wire library. encodedSize,
 * encode and decode share one fixed mapping of fields to tags 1 through 20. That mapping must stay
 * identical across the three, or sizes, bytes and decoded values drift apart. decode fills a
 * Builder tag by tag and keeps tags it does not know as unknown fields, which encode later writes
 * back verbatim. redact returns a copy stripped only of those unknown fields.
 */
package de.oblefen.net.push.data.model.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException

/**
 * Length-delimited encoding means an RtPush nested in another message is written with a length
 * prefix.
 */
class ProtoAdapterRtPush : ProtoAdapter<RtPush>(
    FieldEncoding.LENGTH_DELIMITED,
    RtPush::class.java
) {
    /**
     * Must equal the byte count encode writes, and null fields contribute zero. For example, room
     * "ab" alone gives 1 key byte plus 1 length byte plus 2 bytes, which is 4. Each set float
     * field adds 5 (a key plus a fixed 4 bytes), and fields from tag 16 up need a two-byte key.
     */
    override fun encodedSize(value: RtPush) =
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.room) +
                    ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.ask) +
                    ProtoAdapter.INT64.encodedSizeWithTag(3, value.askSize) +
                    ProtoAdapter.INT64.encodedSizeWithTag(4, value.askTimeStamp) +
                    ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.bid) +
                    ProtoAdapter.INT64.encodedSizeWithTag(6, value.bidSize) +
                    ProtoAdapter.INT64.encodedSizeWithTag(7, value.bidTimeStamp) +
                    ProtoAdapter.INT64.encodedSizeWithTag(8, value.timeStamp) +
                    ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.currencyRate) +
                    ProtoAdapter.INT64.encodedSizeWithTag(10, value.currencyTimeStamp) +
                    ProtoAdapter.FLOAT.encodedSizeWithTag(11, value.float1) +
                    ProtoAdapter.FLOAT.encodedSizeWithTag(12, value.float2) +
                    ProtoAdapter.INT64.encodedSizeWithTag(13, value.long1) +
                    ProtoAdapter.INT64.encodedSizeWithTag(14, value.long2) +
                    ProtoAdapter.FLOAT.encodedSizeWithTag(15, value.mid) +
                    ProtoAdapter.INT64.encodedSizeWithTag(16, value.midSize) +
                    ProtoAdapter.INT64.encodedSizeWithTag(17, value.midTimeStamp) +
                    ProtoAdapter.FLOAT.encodedSizeWithTag(18, value.last) +
                    ProtoAdapter.INT64.encodedSizeWithTag(19, value.lastSize) +
                    ProtoAdapter.INT64.encodedSizeWithTag(20, value.lastTimestamp) +
                    value.unknownFields.size

    /**
     * Writes fields in ascending tag order; Wire's encodeWithTag writes nothing for a null value.
     */
    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: RtPush) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.ask)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.askSize)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.askTimeStamp)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.bid)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.bidSize)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.bidTimeStamp)
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.timeStamp)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.currencyRate)
        ProtoAdapter.INT64.encodeWithTag(writer, 10, value.currencyTimeStamp)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 11, value.float1)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 12, value.float2)
        ProtoAdapter.INT64.encodeWithTag(writer, 13, value.long1)
        ProtoAdapter.INT64.encodeWithTag(writer, 14, value.long2)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 15, value.mid)
        ProtoAdapter.INT64.encodeWithTag(writer, 16, value.midSize)
        ProtoAdapter.INT64.encodeWithTag(writer, 17, value.midTimeStamp)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 18, value.last)
        ProtoAdapter.INT64.encodeWithTag(writer, 19, value.lastSize)
        ProtoAdapter.INT64.encodeWithTag(writer, 20, value.lastTimestamp)
        // Unknown fields already carry their own keys, so they are appended as raw bytes after the
        // known ones.
        writer.writeBytes(value.unknownFields)
    }

    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): RtPush {
        val builder = Builder()
        // The token from beginMessage must be handed back to endMessageAndGetUnknownFields to
        // close this message.
        val token = reader.beginMessage()
        while (true) {
            // nextTag yields -1 once the message's bytes are used up, which ends the loop.
            when (val tag = reader.nextTag()) {
                1 -> builder.room(ProtoAdapter.STRING.decode(reader))
                2 -> builder.ask(ProtoAdapter.FLOAT.decode(reader))
                3 -> builder.askSize(ProtoAdapter.INT64.decode(reader))
                4 -> builder.askTimeStamp(ProtoAdapter.INT64.decode(reader))
                5 -> builder.bid(ProtoAdapter.FLOAT.decode(reader))
                6 -> builder.bidSize(ProtoAdapter.INT64.decode(reader))
                7 -> builder.bidTimeStamp(ProtoAdapter.INT64.decode(reader))
                8 -> builder.timeStamp(ProtoAdapter.INT64.decode(reader))
                9 -> builder.currencyRate(ProtoAdapter.FLOAT.decode(reader))
                10 -> builder.currencyTimeStamp(ProtoAdapter.INT64.decode(reader))
                11 -> builder.float1(ProtoAdapter.FLOAT.decode(reader))
                12 -> builder.float2(ProtoAdapter.FLOAT.decode(reader))
                13 -> builder.long1(ProtoAdapter.INT64.decode(reader))
                14 -> builder.long2(ProtoAdapter.INT64.decode(reader))
                15 -> builder.mid(ProtoAdapter.FLOAT.decode(reader))
                16 -> builder.midSize(ProtoAdapter.INT64.decode(reader))
                17 -> builder.midTimeStamp(ProtoAdapter.INT64.decode(reader))
                18 -> builder.last(ProtoAdapter.FLOAT.decode(reader))
                19 -> builder.lastSize(ProtoAdapter.INT64.decode(reader))
                20 -> builder.lastTimestamp(ProtoAdapter.INT64.decode(reader))
                -1 -> break
                else -> {
                    // Reads the wire type of the current field so its raw value can be kept even
                    // though the tag is not one of 1 to 20.
                    val fieldEncoding = reader.peekFieldEncoding()!!
                    // Stored unknown fields come back out through unknownFields in encode, so
                    // unrecognized data survives a decode-encode round trip.
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader))
                }
            }
        }
        // The returned unknown bytes are dropped because the builder has already collected them
        // one by one.
        reader.endMessageAndGetUnknownFields(token)
        // Throws IllegalStateException if tag 1 never appeared, since build requires room.
        return builder.build()
    }

    /**
     * Every known field, room included, is copied unchanged; only unknown fields are removed.
     */
    override fun redact(value: RtPush): RtPush {
        val builder = value.newBuilder()
        builder.clearUnknownFields()
        return builder.build()
    }
}
