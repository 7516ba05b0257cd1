package de.oblefen.net.push

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.oblefen.net.loading.AppStart
import de.oblefen.net.solremex.UserSteps
import de.oblefen.net.ui.activity.FullChartActivity
import instrument.detail.MainDetailInstrumentFragment
import org.robolectric.Robolectric
import home.HomeTabFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import quoteserver.QuoteServer

/** A quote pushed by the realtime quote server changes the price the full-screen chart shows. */
@RunWith(RobolectricTestRunner::class)
class RealtimeQuoteTest {
    private fun all(v: View) = UserSteps.views(v)

    private fun texts(v: View) = UserSteps.texts(v)

    private fun fragments(a: FragmentActivity) = UserSteps.all(a.supportFragmentManager)

    /** Runs the app until [done] holds, for at most [millis] of real time (the socket runs on its own threads). */
    private fun until(millis: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) AppStart.idle(200)
        return done()
    }

    /** The app on the quote server [quotes], showing the share's detail, opened from the home list. */
    private fun bayerDetail(quotes: QuoteServer): Pair<FragmentActivity, MainDetailInstrumentFragment> {
        // The app reads the quote server's address from remote config.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(
            "mdsng_socket_server_uri" to "127.0.0.1", "mdsng_socket_server_port" to quotes.port().toString()))
        val main = AppStart.mainScreen()
        val list = all(fragments(main).first { it is HomeTabFragment }.requireView()).first { it is RecyclerView } as RecyclerView
        list.scrollToPosition(3)
        AppStart.idle(500)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Bayer AG" in texts(it) }
        all(row).first { it.hasOnClickListeners() }.performClick()
        AppStart.idle(4000)
        return main to fragments(main).first { it is MainDetailInstrumentFragment } as MainDetailInstrumentFragment
    }

    @Test
    fun aPushedQuoteUpdatesTheShownPrice() {
        AppStart.server
        val quotes = QuoteServer.start(0)
        try {
            // The share's detail (from the home list), then its chart in full screen.
            val (main, detail) = bayerDetail(quotes)
            // The full-screen chart, as the chart row's button starts it, with the detail's instrument.
            val shown = detail.instrument.baseData
            val chart = Robolectric.buildActivity(FullChartActivity::class.java, Intent(main, FullChartActivity::class.java).putExtra("baseData", shown)).setup().get()
            fun price() = texts(chart.window.decorView).map { it.replace(",", ".") }
            assertTrue(price().toString(), price().any { "27.41" in it })
            assertTrue("the app joins the instrument's room", until(4000) { quotes.joined("DE000BAY0017") > 0 })
            quotes.quote("DE000BAY0017", 28.5)
            assertTrue(price().toString(), until(4000) { price().any { "28.50" in it } })
        } finally {
            quotes.stop()
        }
    }

    /** Quotes for two instruments pushed right after each other are both kept, round after round. */
    @Test
    fun quotesForTwoInstrumentsInARowAreBothKept() {
        AppStart.server
        val quotes = QuoteServer.start(0)
        try {
            bayerDetail(quotes)
            val manager = org.koin.java.KoinJavaComponent.get<RealtimePushManager>(RealtimePushManager::class.java)
            val siemens = de.oblefen.net.data.model.BaseData(id = 102, name = "Siemens AG", isin = "DE0007236101", pushIdentifier = "DE0007236101")
            kotlinx.coroutines.runBlocking { manager.addInstrumentAsync(siemens).await() }
            assertTrue("the app joins the second instrument's room", until(4000) { quotes.joined("DE0007236101") > 0 })
            for (n in 1..20) {
                quotes.quote("DE000BAY0017", 28.0 + n)
                quotes.quote("DE0007236101", 170.0 + n)
                assertTrue("round $n", until(4000) {
                    manager.getCurrentPushValue("DE000BAY0017")?.bid() == 28.0 + n && manager.getCurrentPushValue("DE0007236101")?.bid() == 170.0 + n
                })
            }
        } finally {
            quotes.stop()
        }
    }

    /** Started with a step, as the start command starts it, the server moves the joined share's price by itself, and the detail shows it. */
    @Test
    fun theDetailFollowsTheServersOwnSteps() {
        AppStart.server
        val quotes = QuoteServer.start(0, 500)
        try {
            val detail = bayerDetail(quotes).second
            fun prices() = texts(detail.requireView()).map { it.replace(",", ".") }.filter { Regex("27\\.\\d\\d").matches(it) }
            assertTrue(prices().toString(), until(10000) { prices().any { it != "27.41" } })
        } finally {
            quotes.stop()
        }
    }
}
