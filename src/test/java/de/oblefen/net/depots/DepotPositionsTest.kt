package de.oblefen.net.depots

import de.oblefen.net.R
import de.oblefen.net.loading.AppStart
import de.oblefen.net.solremex.UserSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The positions of a web depot: its detail list read as columns, the buy and edit form, the sell form (fields found by their labels), the charts switch. */
@RunWith(RobolectricTestRunner::class)
class DepotPositionsTest {
    @Test
    fun buyEditAndSellAPosition() {
        val main = AppStart.mainScreen()
        val detail = DepotsUi.openNewWebDepot(main, "pos@example.de", 2, "Musterdepot 1")
        // Buy: the list's add action searches, the result's menu opens the form for this depot.
        DepotsUi.buy(main, "Bayer", "Bayer AG", "10")
        var row = DepotsUi.lastRow(detail)
        assertTrue(row.toString(), "10 Stück · Aktie · WKN BAY001 · XETRA" in row && "274.10 €" in row)
        DepotsUi.assertColumns(detail.binding!!.recyclerView, "Bayer AG", listOf("Letzter Kurs" to "27.41 €", "Heute €" to "+3.90 €", "Heute %" to "+1.44 %", "Wert €" to "274.10 €"))
        // The depot's totals, each after the word naming it.
        detail.binding!!.recyclerView.scrollToPosition(0)
        AppStart.idle(300)
        assertEquals(listOf("Wert", "274.10 €", "Heute", "+3.90 €", "+1.44%", "Seit Kauf", "+0.00 €", "0.00%", "Kaufwert", "274.10 €"),
            DepotsUi.texts(detail.binding!!.recyclerView.getChildAt(0)))
        // Edit through the row's options.
        DepotsUi.tap(main, "Bayer AG", long = true)
        UserSteps.touch(DepotsUi.find(main, "Bearbeiten")) // where the sheet shows it
        AppStart.idle(1500)
        DepotsUi.submitPosition(main, "20")
        row = DepotsUi.lastRow(detail)
        assertTrue(row.toString(), "20.0 Stück · Aktie · WKN BAY001 · XETRA" in row && "548.20 €" in row)
        // Sell 5 of them; the form closes itself.
        DepotsUi.tap(main, "Bayer AG", long = true)
        DepotsUi.tap(main, "Verkaufen")
        val sell = DepotsUi.field((main.navigator.getCurrentFragment() as DepotSellFragment).requireView(), "Anzahl")
        sell.requestFocus()
        sell.setText("5")
        AppStart.idle(500)
        DepotsUi.tap(main, "Verkaufen")
        AppStart.idle(3000)
        row = DepotsUi.lastRow(detail)
        assertTrue(row.toString(), "15.0 Stück · Aktie · WKN BAY001 · XETRA" in row && "411.15 €" in row)
        // The toolbar's charts switch: the list gets its chart period row, the positions their chart rows.
        main.binding.toolbar.menu.performIdentifierAction(R.id.action_show_charts, 0)
        val shown = AppStart.until { DepotsUi.texts(detail.binding!!.recyclerView).takeIf { "Zeitraum" in it } }
        assertTrue(shown.toString(), "1 Jahr" in shown && "Positionen" in shown && "Bayer AG" in DepotsUi.lastRow(detail))
    }

    /** A new watchlist lists the instruments added to it, each with its price and its values under their column titles, and drops the one removed. */
    @Test
    fun aWatchlistListsItsInstrumentsAndDropsTheOneRemoved() {
        val main = AppStart.mainScreen()
        val detail = DepotsUi.openNewWebDepot(main, "watch@example.de", 3, "Watchlist 1")
        for ((name, price) in listOf("Bayer AG" to "27.41 €", "Siemens AG" to "172.30 €")) {
            DepotsUi.buy(main, name.substringBefore(' '), name, "1")
            val row = DepotsUi.lastRow(detail)
            assertTrue(row.toString(), row.containsAll(listOf(name, price)))
        }
        for (line in listOf(listOf("Letzter Kurs" to "27.41 €", "Kurs +/-" to "+0.39 €", "Heute %" to "+1.44 %"), listOf("Gesamt +/-" to "+0.00 €", "Gesamt %" to "0.00 %")))
            DepotsUi.assertColumns(detail.binding!!.recyclerView, "Bayer AG", line)
        detail.binding!!.recyclerView.scrollToPosition(0)
        AppStart.idle(500)
        DepotsUi.tap(main, "Bayer AG", long = true)
        DepotsUi.tap(main, "Löschen")
        assertEquals(listOf("Siemens AG"), DepotsUi.positions(detail))
    }

    /** The add-to-depot sheet is tracked under the request key it was opened with. */
    @Test
    fun theAddToDepotSheetIsTrackedUnderItsRequestKey() {
        val config = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(mapOf("bottom_sheet_tracking_enabled" to true))
        try {
            val main = AppStart.mainScreen()
            ShadowLog.clear()
            app.util3.BaseEncoder.showDepotEditSheet(main, listOf(R.string.add_position), "Bayer AG", null)
            AppStart.idle(1000)
            assertTrue(ShadowLog.getLogsForTag("Tracking").map { it.msg }.toString(),
                ShadowLog.getLogsForTag("Tracking").any { it.msg == "Firebase Analytics: android_v5_DepotEditFragment_Optionen" })
        } finally {
            config.setDefaultsAsync(mapOf("bottom_sheet_tracking_enabled" to false))
        }
    }

    /** The add-to-depot sheet, open while the screen turns, is restored over the new screen. */
    @Test
    fun theAddToDepotSheetOutlivesATurnOfTheScreen() {
        val main = AppStart.mainScreen()
        val screen = org.robolectric.Robolectric.buildActivity(de.oblefen.net.ui.activity.MainActivity::class.java, main.intent).setup()
        AppStart.idle(2000)
        app.util3.BaseEncoder.showDepotEditSheet(screen.get(), listOf(R.string.add_position), "Bayer AG", null)
        AppStart.idle(1000)
        screen.recreate()
        AppStart.idle(2000)
        assertTrue(screen.get().supportFragmentManager.findFragmentByTag("OptionsBottomSheetFragment")!!.isAdded)
    }
}
