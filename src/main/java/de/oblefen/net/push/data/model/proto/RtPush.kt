/*
 * Holds one realtime push record as a Wire protobuf message: a required room string plus nullable
 * quote, currency and general-purpose numeric values, each bound to a fixed tag. The companion's
 * ADAPTER goes to the Wire Message base along with any unknown fields kept from decoding. Every
 * field is a public var, so values can change after construction. equals, hashCode, newBuilder and
 * toString all walk the same twenty fields, so a new field must be added to each of them.
 */
package de.oblefen.net.push.data.model.proto

import okio.ByteString

import com.squareup.wire.Message
import com.squareup.wire.WireField

class RtPush(room: String? = null, ask: Float? = null, askSize: Long? = null, askTimeStamp: Long? = null, bid: Float? = null, bidSize: Long? = null, bidTimeStamp: Long? = null, timeStamp: Long? = null, currencyRate: Float? = null, currencyTimeStamp: Long? = null, float1: Float? = null, float2: Float? = null, long1: Long? = null, long2: Long? = null, mid: Float? = null, midSize: Long? = null, midTimeStamp: Long? = null, last: Float? = null, lastSize: Long? = null, lastTimestamp: Long? = null, unknownFields: ByteString = ByteString.EMPTY) : Message<RtPush, Builder>(ADAPTER, unknownFields) {
    /**
     * Marked REQUIRED for the wire format, yet the Kotlin type still allows null, so code that
     * reads room cannot rely on it being set.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    var room: String? = room

    /**
     * On the wire each field is identified by its tag number, not by its name or its place in the
     * class, so renumbering a tag breaks compatibility with data already encoded.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", tag = 2)
    var ask: Float? = ask

    /**
     * INT64 fields use varint encoding, so small non-negative sizes stay short, while a negative
     * value takes ten bytes.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 3)
    var askSize: Long? = askSize

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 4)
    var askTimeStamp: Long? = askTimeStamp

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", tag = 5)
    var bid: Float? = bid

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 6)
    var bidSize: Long? = bidSize

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 7)
    var bidTimeStamp: Long? = bidTimeStamp

    /**
     * This general timeStamp, tag 8, is separate from the per-side ask and bid stamps at tags 4
     * and 7.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 8)
    var timeStamp: Long? = timeStamp

    /** # CURRENCY */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", tag = 9)
    var currencyRate: Float? = currencyRate

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 10)
    var currencyTimeStamp: Long? = currencyTimeStamp

    /** # some universal variables */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", tag = 11)
    var float1: Float? = float1

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", tag = 12)
    var float2: Float? = float2

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 13)
    var long1: Long? = long1

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 14)
    var long2: Long? = long2

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", tag = 15)
    var mid: Float? = mid

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 16)
    var midSize: Long? = midSize

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 17)
    var midTimeStamp: Long? = midTimeStamp

    /**
     * The last-trade group takes tags 18 to 20, after the mid group at 15 to 17.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", tag = 18)
    var last: Float? = last

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 19)
    var lastSize: Long? = lastSize

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 20)
    var lastTimestamp: Long? = lastTimestamp

    /**
     * Two messages with the same field values but different retained unknown bytes are unequal,
     * because unknownFields is compared first.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RtPush) return false
        return unknownFields == other.unknownFields && room == other.room && ask == other.ask && askSize == other.askSize && askTimeStamp == other.askTimeStamp && bid == other.bid && bidSize == other.bidSize && bidTimeStamp == other.bidTimeStamp && timeStamp == other.timeStamp && currencyRate == other.currencyRate && currencyTimeStamp == other.currencyTimeStamp && float1 == other.float1 && float2 == other.float2 && long1 == other.long1 && long2 == other.long2 && mid == other.mid && midSize == other.midSize && midTimeStamp == other.midTimeStamp && last == other.last && lastSize == other.lastSize && lastTimestamp == other.lastTimestamp
    }

    /**
     * Each step multiplies the running value by 37 (Int overflow wraps) and then adds one field's
     * hash, and a null field adds 0. For example, if unknownFields hashes to 2 and room is null,
     * the value after the room step is 74.
     */
    override fun hashCode(): Int {
        // Recomputed on every call, since the public fields can change after a hash is taken
        var result = 0
        // The result is still stored in the message's hashCode field, but it is not read back
        // here.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (room?.hashCode() ?: 0)
            result = result * 37 + (ask?.hashCode() ?: 0)
            result = result * 37 + (askSize?.hashCode() ?: 0)
            result = result * 37 + (askTimeStamp?.hashCode() ?: 0)
            result = result * 37 + (bid?.hashCode() ?: 0)
            result = result * 37 + (bidSize?.hashCode() ?: 0)
            result = result * 37 + (bidTimeStamp?.hashCode() ?: 0)
            result = result * 37 + (timeStamp?.hashCode() ?: 0)
            result = result * 37 + (currencyRate?.hashCode() ?: 0)
            result = result * 37 + (currencyTimeStamp?.hashCode() ?: 0)
            result = result * 37 + (float1?.hashCode() ?: 0)
            result = result * 37 + (float2?.hashCode() ?: 0)
            result = result * 37 + (long1?.hashCode() ?: 0)
            result = result * 37 + (long2?.hashCode() ?: 0)
            result = result * 37 + (mid?.hashCode() ?: 0)
            result = result * 37 + (midSize?.hashCode() ?: 0)
            result = result * 37 + (midTimeStamp?.hashCode() ?: 0)
            result = result * 37 + (last?.hashCode() ?: 0)
            result = result * 37 + (lastSize?.hashCode() ?: 0)
            result = result * 37 + (lastTimestamp?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Returns a new Builder with every value copied across, so later edits to the builder do not
     * touch this message.
     */
    override fun newBuilder(): de.oblefen.net.push.data.model.proto.Builder {
        val builder = de.oblefen.net.push.data.model.proto.Builder()
        builder.room = room
        builder.ask = ask
        builder.askSize = askSize
        builder.askTimeStamp = askTimeStamp
        builder.bid = bid
        builder.bidSize = bidSize
        builder.bidTimeStamp = bidTimeStamp
        builder.timeStamp = timeStamp
        builder.currencyRate = currencyRate
        builder.currencyTimeStamp = currencyTimeStamp
        builder.float1 = float1
        builder.float2 = float2
        builder.long1 = long1
        builder.long2 = long2
        builder.mid = mid
        builder.midSize = midSize
        // On the builder this property is spelled midTimestamp, with a lowercase s, while the
        // message field is midTimeStamp.
        builder.midTimestamp = midTimeStamp
        builder.last = last
        builder.lastSize = lastSize
        builder.lastTimestamp = lastTimestamp
        // Carries the retained unknown bytes over so a message rebuilt from this builder keeps
        // them.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Prints all twenty fields in tag order, and a null value appears as the text null, as in
     * "RtPush{Room=null, Ask=1.5, ...}". Unknown fields are left out, and the labels are
     * capitalised differently from the property names, for example AskTimestamp.
     */
    override fun toString(): String {
        val result: ArrayList<String> = ArrayList()
        result.add("Room=$room")
        result.add("Ask=$ask")
        result.add("AskSize=$askSize")
        result.add("AskTimestamp=$askTimeStamp")
        result.add("Bid=$bid")
        result.add("BidSize=$bidSize")
        result.add("BidTimestamp=$bidTimeStamp")
        result.add("Timestamp=$timeStamp")
        result.add("CurrencyRate=$currencyRate")
        result.add("CurrencyTimestamp=$currencyTimeStamp")
        result.add("float1=$float1")
        result.add("float2=$float2")
        result.add("long1=$long1")
        result.add("long2=$long2")
        result.add("Mid=$mid")
        result.add("MidSize=$midSize")
        result.add("MidTimestamp=$midTimeStamp")
        result.add("Last=$last")
        result.add("LastSize=$lastSize")
        result.add("LastTimestamp=$lastTimestamp")
        return result.joinToString(prefix = "RtPush{", separator = ", ", postfix = "}")
    }

    /**
     * These constants are separate from the field defaults, since every constructor parameter
     * defaults to null and not to these values.
     */
    companion object {
        private const val SERIAL_VERSION_UID = 0L
        const val DEFAULT_ROOM = ""
        const val DEFAULT_ASK = 0.0f
        const val DEFAULT_ASK_SIZE = 0L
        const val DEFAULT_ASK_TIME_STAMP = 0L
        const val DEFAULT_BID = 0.0f
        const val DEFAULT_BID_SIZE = 0L
        const val DEFAULT_BID_TIME_STAMP = 0L
        const val DEFAULT_TIME_STAMP = 0L

        /** # CURRENCY */
        const val DEFAULT_CURRENCY_RATE = 0.0f
        const val DEFAULT_CURRENCY_TIME_STAMP = 0L

        /** # some universal variables */
        const val DEFAULT_FLOAT1 = 0.0f
        const val DEFAULT_FLOAT2 = 0.0f
        const val DEFAULT_LONG1 = 0L
        const val DEFAULT_LONG2 = 0L

        const val DEFAULT_MID = 0.0f
        const val DEFAULT_MID_SIZE = 0L
        const val DEFAULT_MID_TIME_STAMP = 0L
        /**
         * The lazy delegate builds one ProtoAdapterRtPush on first read and returns that same
         * instance afterwards, and that first read happens at the latest when the first RtPush is
         * constructed, since ADAPTER is passed to the base class.
         */
        val ADAPTER: ProtoAdapterRtPush by lazy { ProtoAdapterRtPush() }
    }
}
