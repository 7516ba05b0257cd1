/*
 * Collects the fields of an RtPush one at a time and turns them into a message with build(). Every
 * setter stores its argument and returns this, so calls chain, and ProtoAdapterRtPush.decode calls
 * them as each tag arrives. Only room is required: build() checks it and passes every other field
 * through as it is, or as null when it was never set. Unknown fields gathered by the base
 * Message.Builder go in last.
 */
package de.oblefen.net.push.data.model.proto

import com.squareup.wire.Message

/**
 * The second type argument is this class itself, so inherited builder methods return Builder.
 */
class Builder : Message.Builder<RtPush, Builder>() {
    /**
     * Required by build(); every other property may stay null.
     */
    var room: String? = null
    var ask: Float? = null
    var askSize: Long? = null
    var askTimeStamp: Long? = null
    var bid: Float? = null
    var bidSize: Long? = null
    var bidTimeStamp: Long? = null
    var timeStamp: Long? = null
    var currencyRate: Float? = null
    var currencyTimeStamp: Long? = null
    var float1: Float? = null
    var float2: Float? = null
    var long1: Long? = null
    var long2: Long? = null
    var mid: Float? = null
    var midSize: Long? = null
    var midTimestamp: Long? = null
    var last: Float? = null
    var lastSize: Long? = null
    var lastTimestamp: Long? = null

    /**
     * A repeated call overwrites the earlier value, so when a tag appears twice in decoded input
     * the last one wins.
     */
    fun room(room: String): Builder {
        this.room = room
        return this
    }

    fun ask(ask: Float): Builder {
        this.ask = ask
        return this
    }

    fun askSize(askSize: Long): Builder {
        this.askSize = askSize
        return this
    }

    fun askTimeStamp(askTimeStamp: Long): Builder {
        this.askTimeStamp = askTimeStamp
        return this
    }

    fun bid(bid: Float): Builder {
        this.bid = bid
        return this
    }

    fun bidSize(bidSize: Long): Builder {
        this.bidSize = bidSize
        return this
    }

    fun bidTimeStamp(bidTimeStamp: Long): Builder {
        this.bidTimeStamp = bidTimeStamp
        return this
    }

    fun timeStamp(timeStamp: Long): Builder {
        this.timeStamp = timeStamp
        return this
    }

    fun currencyRate(currencyRate: Float): Builder {
        this.currencyRate = currencyRate
        return this
    }

    fun currencyTimeStamp(currencyTimeStamp: Long): Builder {
        this.currencyTimeStamp = currencyTimeStamp
        return this
    }

    fun float1(float1: Float): Builder {
        this.float1 = float1
        return this
    }

    fun float2(float2: Float): Builder {
        this.float2 = float2
        return this
    }

    fun long1(long1: Long): Builder {
        this.long1 = long1
        return this
    }

    fun long2(long2: Long): Builder {
        this.long2 = long2
        return this
    }

    fun mid(mid: Float): Builder {
        this.mid = mid
        return this
    }

    fun midSize(midSize: Long): Builder {
        this.midSize = midSize
        return this
    }

    /**
     * Stores into midTimestamp, whose casing differs from this setter's name.
     */
    fun midTimeStamp(midTimeStamp: Long): Builder {
        this.midTimestamp = midTimeStamp
        return this
    }

    fun last(last: Float): Builder {
        this.last = last
        return this
    }

    fun lastSize(lastSize: Long): Builder {
        this.lastSize = lastSize
        return this
    }

    fun lastTimestamp(lastTimestamp: Long): Builder {
        this.lastTimestamp = lastTimestamp
        return this
    }

    /**
     * If room is still null, checkNotNull throws IllegalStateException with the message shown, so
     * input lacking tag 1 fails here. The argument order must match RtPush's constructor, with
     * buildUnknownFields() last.
     */
    override fun build(): RtPush {
        return RtPush(
            checkNotNull(room, { "Required field not set:\n  room" }),
            ask,
            askSize,
            askTimeStamp,
            bid,
            bidSize,
            bidTimeStamp,
            timeStamp,
            currencyRate,
            currencyTimeStamp,
            float1,
            float2,
            long1,
            long2,
            mid,
            midSize,
            midTimestamp,
            last,
            lastSize,
            lastTimestamp,
            buildUnknownFields()
        )
    }
}
