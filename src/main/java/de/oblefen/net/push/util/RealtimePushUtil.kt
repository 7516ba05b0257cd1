/*
 * Builds a new quote from a realtime push and the current quote, keeping the current quote's
 * instrument type, currency and scaling factors. The push time is the first non-null of the bid,
 * ask and last timestamps. The result is null when there is no current quote or no timestamp.
 * Changes are measured against the scaled previous-day quote when there is one; otherwise the
 * current quote's changes are kept.
 */
package de.oblefen.net.push.util

import de.oblefen.net.push.data.model.IQuoteInfo
import de.oblefen.net.push.data.model.QuoteInfo
import de.oblefen.net.push.data.model.proto.RtPush
import java.util.Date

class RealtimePushUtil {
    /**
     * The order sets the priority, so a push that has both bid and ask timestamps uses the bid
     * one.
     */
    private fun getPushTimestamp(push: RtPush): Long? {
        if (push.bidTimeStamp != null) return push.bidTimeStamp!!
        if (push.askTimeStamp != null) return push.askTimeStamp!!
        return if (push.lastTimestamp != null) push.lastTimestamp!! else null
    }

    fun updateQuoteInfo(push: RtPush, currQuoteInfo: IQuoteInfo?): IQuoteInfo? {
        if (currQuoteInfo == null) return null

        val timestamp = getPushTimestamp(push)
        return if (timestamp != null) {
            val pushTimestamp = timestamp
            val bid = push.bid?.toDouble()
            val ask = push.ask?.toDouble()
            val last = push.last?.toDouble()
            val bidChange = if (bid != null && currQuoteInfo.bid() != null)
                bid - currQuoteInfo.bid()!!
            else
                null

            // A push bid of 10.5 against a current bid of 10 gives 0.5. Without both bids, the
            // last prices are compared instead, and if those are missing too, the result is null.
            val bidDiff = bidChange
                ?: if (last != null && currQuoteInfo.last() != null)
                last - currQuoteInfo.last()!!
            else
                null

            var absolute: Double? = null
            var percent: Double? = null

            val multiplier = currQuoteInfo.valueMultiplier()
            val divider = currQuoteInfo.valueDivider()

            var previousDayQuote = currQuoteInfo.previousDayQuote()
            // The previous-day quote is scaled before the changes are taken. For example, 5000
            // divided by 100 and multiplied by 1 gives 50, so a bid of 51 gives an absolute change
            // of 1.0 and 2 percent.
            if (previousDayQuote != null) {

                if (divider != null)
                    previousDayQuote /= divider

                if (multiplier != null)
                    previousDayQuote *= multiplier

                // Bid is used before last. If neither is present, absolute and percent stay null
                // even though a previous-day quote exists.
                if (bid != null) {
                    absolute = bid - previousDayQuote
                    percent = (bid / previousDayQuote - 1) * 100f
                } else if (last != null) {
                    absolute = last - previousDayQuote
                    percent = (last / previousDayQuote - 1) * 100f
                }
            } else {
                percent = currQuoteInfo.percent()
                absolute = currQuoteInfo.absolute()
            }

            // The previous-day quote is passed on unscaled, and a timestamp of 0 produces no date.
            return QuoteInfo(
                currQuoteInfo.instrumentType(),
                bid,
                ask,
                last,
                absolute,
                percent,
                currQuoteInfo.previousDayQuote(),
                timestamp!!,
                null,
                push.room,
                null,
                bidDiff,
                if (pushTimestamp != 0L) Date(pushTimestamp) else null,
                null,
                currQuoteInfo.currency(),
                currQuoteInfo.valueDivider(),
                currQuoteInfo.valueMultiplier(),
                )
        } else {
            null
        }
    }
}
