/*
 * Tests how a pushed quote becomes the shown quote. The first test expects the pushed bid and its
 * change against the previous day. The second expects null when the push has no bid timestamp.
 */
package de.oblefen.net.push

import de.oblefen.net.push.data.model.QuoteInfo
import de.oblefen.net.push.data.model.proto.RtPush
import de.oblefen.net.push.util.RealtimePushUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A pushed quote becomes the shown quote: its change is taken against the scaled previous day. */
class RealtimePushUtilTest {

    private val shown = QuoteInfo(bid = 50.0, previousDayQuote = 5000.0, valueDivider = 100.0, valueMultiplier = 1.0)

    @Test
    fun pushedBidGivesAbsoluteAndPercentChange() {
        val updated = RealtimePushUtil().updateQuoteInfo(RtPush(room = "1", bid = 51f, bidTimeStamp = 1000L), shown)!!

        assertEquals(51.0, updated.bid()!!, 1e-9)
        assertEquals(1.0, updated.absolute()!!, 1e-9)
        // With divider 100 the previous day is 5000 / 100 = 50, so a bid of 51 gives an absolute
        // change of 1 and a percent change of 1 / 50 = 2.
        assertEquals(2.0, updated.percent()!!, 1e-6)
    }

    @Test
    fun pushWithoutTimestampIsDropped() {
        assertNull(RealtimePushUtil().updateQuoteInfo(RtPush(room = "1", bid = 51f), shown))
    }
}
