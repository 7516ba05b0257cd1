package de.oblefen.net.push

import de.oblefen.net.push.data.model.proto.RtPush
import org.junit.Assert.assertEquals
import org.junit.Test

/** The realtime quote's wire format: what the socket delivers decodes to the same quote. */
class RtPushTest {

    @Test
    fun quoteSurvivesEncodingAndRebuilding() {
        val quote = RtPush(room = "DE0007164600", ask = 101.5f, askTimeStamp = 1700000000000L, bid = 101.25f, midTimeStamp = 42L)

        val decoded = RtPush.ADAPTER.decode(RtPush.ADAPTER.encode(quote))
        assertEquals(quote, decoded)
        // Rebuilding (as redact does) keeps every known field, the ask time included.
        assertEquals(quote, RtPush.ADAPTER.redact(decoded))
    }
}
