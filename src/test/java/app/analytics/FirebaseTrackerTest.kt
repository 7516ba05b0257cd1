/*
 * Sends one screen view through FirebaseTracker and NoOpTracker together. Robolectric's captured
 * log then shows that the pair yields exactly one tracking line and two analytics events: a screen
 * view and a content selection built from the parameters.
 */
package app.analytics

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import tracking.Tracking
import tracking.TrackingParams

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirebaseTrackerTest {

    @Before
    fun clearLog() = ShadowLog.clear()

    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    @Test
    fun aScreenViewIsSentWithItsSuffixAndTheItemAsSelectedContent() {
        val trackers: List<Tracking> = listOf(FirebaseTracker(), NoOpTracker())
        val params = TrackingParams(mapOf("suffix" to "top", "item_name" to "DAX", "item_id" to "846900"))

        trackers.forEach { it.trackScreen("news", params) }

        // The screen name joins the android_v5 prefix, the screen and the suffix parameter with
        // underscores.
        assertEquals(listOf("Firebase Analytics: android_v5_news_top"), ShadowLog.getLogsForTag("Tracking").map { it.msg })
        val events = events()
        assertEquals(2, events.size)
        assert(events[0].startsWith("event screen_view") && events[0].contains("screen_name=android_v5_news_top"))
        // The selected content's id joins item_name and item_id with '#'.
        assert(events[1].startsWith("event select_content") && events[1].contains("item_id=DAX#846900"))
    }
}
