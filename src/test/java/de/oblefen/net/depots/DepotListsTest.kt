package de.oblefen.net.depots

import android.graphics.Rect
import android.view.View
import android.widget.CheckBox
import de.oblefen.net.R
import de.oblefen.net.loading.AppStart
import de.oblefen.net.solremex.UserSteps
import de.oblefen.net.ui.activity.MainActivity
import androidx.appcompat.app.AppCompatActivity
import depot.settings.DepotSettingsBottomSheet
import depot.settings.DepotSettingsSheet
import depot.settings.DepotSettingsType
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The linked-depot list (Meine Depots) and the column and sort settings of a web depot and a watchlist, for a logged-in user. */
@RunWith(RobolectricTestRunner::class)
class DepotListsTest {
    /** Asserts that [actual] comes to equal [expected] while the app runs (at most 10 s). */
    private fun <T> settles(expected: T, actual: () -> T) {
        runCatching { AppStart.until(10000) { true.takeIf { actual() == expected } } }
        assertEquals(expected, actual())
    }

    @Test
    fun linkedDepotsReorderByDragAndGoOnTheDeleteButton() {
        val main = AppStart.mainScreen()
        AppStart.logIn(main, "linked@example.de")
        val depots = DepotsUi.depots(main, 2)
        DepotsUi.newWebDepot(main)
        DepotsUi.newWebDepot(main)
        for (name in listOf("Musterdepot 1", "Musterdepot 2")) { // linked through each web depot's options
            DepotsUi.tap(main, name, long = true)
            DepotsUi.tap(main, main.getString(R.string.edit_depot_add_option))
        }
        DepotsUi.depots(main, 0)
        val page = DepotsUi.all(depots.childFragmentManager).filterIsInstance<DepotCustomOverviewFragment>().single()
        fun listed() = page.adapter.items.filter { !it.isHeader }.map { it.name }
        settles(listOf("Musterdepot 1", "Musterdepot 2")) { listed() }
        DepotsUi.drag(page, "Musterdepot 2") { DepotsUi.row(page, "Musterdepot 1") }
        settles(listOf("Musterdepot 2", "Musterdepot 1")) { listed() }
        DepotsUi.drag(page, "Musterdepot 1") { main.binding.extendedFab }
        settles(listOf("Musterdepot 2")) { listed() }
    }

    /** A finger's tap on the check box (else the view) showing [text] in the top window, sent through that window: a window over the sheet would take it. */
    private fun press(main: MainActivity, text: String) {
        val top = DepotsUi.roots(main).first()
        val v = DepotsUi.views(top).filterIsInstance<CheckBox>().firstOrNull { it.text == text } ?: DepotsUi.find(main, text)
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true) // scrolled to, where it scrolls
        AppStart.idle(300)
        assertTrue("'$text' is off screen", Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height })
        UserSteps.touch(v, top)
        AppStart.idle(1000)
    }

    /** The shown list's Spalten button opens the settings sheet, where [steps] are pressed; the list loads again. */
    private fun sheet(main: MainActivity, vararg steps: String) {
        val list = list(main).also { it.scrollToPosition(it.adapter!!.itemCount - 3); AppStart.idle(300) } // to the column header
        UserSteps.touch(UserSteps.find(list, "Spalten")!!)
        AppStart.until { DepotsUi.all(main.supportFragmentManager).firstOrNull { it is DepotSettingsSheet && it.isResumed } }
        AppStart.idle(1000) // the sheet slides up
        steps.forEach { press(main, it) }
        AppStart.idle(2000)
    }

    private fun list(main: MainActivity) = (main.navigator.getCurrentFragment() as DepotDetailFragment2).binding!!.recyclerView

    /** Which of [texts] the shown list's last three rows show: its column header and the rows of its two instruments. */
    private fun shown(main: MainActivity, texts: List<String>): List<String> {
        val list = AppStart.until { list(main).takeIf { DepotsUi.positions(main.navigator.getCurrentFragment() as DepotDetailFragment2).size == 2 } }
        val n = list.adapter!!.itemCount
        return (n - 3 until n).flatMap { p -> list.scrollToPosition(p); AppStart.idle(300); DepotsUi.texts(list.findViewHolderForAdapterPosition(p)!!.itemView) }.filter { it in texts }
    }

    /** Logged in as [user], a new list on the depots page [page], opened as [name], holding Bayer AG and Siemens AG (so many each), whose header and rows show all of [cells]. */
    private fun bayerAndSiemens(user: String, page: Int, name: String, bayer: String, siemens: String, cells: List<String>): MainActivity {
        val main = AppStart.mainScreen()
        DepotsUi.openNewWebDepot(main, user, page, name)
        DepotsUi.buy(main, "Bayer", "Bayer AG", bayer)
        DepotsUi.buy(main, "Siemens", "Siemens AG", siemens)
        assertEquals(cells, shown(main, cells))
        return main
    }

    /** The sheet's Sortierung page, Kurs absteigend: Siemens AG (172.30 €) comes before Bayer AG (27.41 €). */
    private fun sortsByQuoteDescending(main: MainActivity) {
        sheet(main, main.getString(R.string.depot_settings_tab_sort), main.getString(R.string.depot_sort_quote_desc), main.getString(R.string.depot_settings_apply))
        settles(listOf("Siemens AG", "Bayer AG")) { DepotsUi.positions(main.navigator.getCurrentFragment() as DepotDetailFragment2) }
    }

    /** Heute %, Wert €, Letzter Kurs and Kurs +/- unticked in the sheet leave the header and both rows (Heute € stays), also once the depot is opened again, and come back ticked; Kurs absteigend puts Siemens AG (172.30 €) first. */
    @Test
    fun aWebDepotListHidesAColumnAndSortsAsTheSettingsSheetSays() {
        val cells = listOf("Letzter Kurs", "Heute €", "Heute %", "Wert €", "Kurs +/-", "27.41 €", "+3.90 €", "+1.44 %", "274.10 €", "+0.39 €",
            "172.30 €", "-5.40 €", "-1.03 %", "516.90 €", "-1.80 €")
        val hidden = arrayOf("Heute %", "Wert €", "Letzter Kurs", "Kurs +/-")
        val main = bayerAndSiemens("columns@example.de", 2, "Musterdepot 1", "10", "3", cells)
        sheet(main, *hidden, main.getString(R.string.depot_settings_save))
        assertEquals(listOf("Heute €", "+3.90 €", "-5.40 €"), shown(main, cells))
        main.onBackPressed()
        AppStart.idle(2000)
        DepotsUi.tap(main, "Musterdepot 1")
        assertEquals(listOf("Heute €", "+3.90 €", "-5.40 €"), shown(main, cells))
        sheet(main, *hidden, main.getString(R.string.depot_settings_save))
        assertEquals(cells, shown(main, cells))
        sortsByQuoteDescending(main)
    }

    /** The settings sheet turned with the device: its restored Spalten page's Speichern still tells the depot list to reload. */
    @Test
    fun aSettingsSheetTurnedWithTheDeviceStillReportsItsSave() {
        AppStart.startupProvider()
        val device = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        DepotSettingsBottomSheet.newInstance("depot_columns", arrayListOf("Heute %"), DepotSettingsType.DEPOT, "EUR")
            .show(device.get().supportFragmentManager, "DepotSettingsBottomSheet")
        AppStart.idle(1000)
        device.recreate()
        AppStart.idle(1000)
        var changed: Boolean? = null
        device.get().supportFragmentManager.setFragmentResultListener("DepotSettingsBottomSheet", device.get()) { _, result ->
            changed = result.getBoolean(DepotSettingsBottomSheet.KEY_CHANGED)
        }
        val page = DepotsUi.all(device.get().supportFragmentManager).filterIsInstance<DepotSettingsSheet>().single()
        page.requireView().findViewById<View>(R.id.save_settings_btn).performClick()
        AppStart.idle(1000)
        assertEquals(true, changed)
    }

    /** A watchlist's sheet the same way: Letzter Kurs, Kurs +/-, Gesamt +/- and Gesamt % leave its header and rows, Heute % stays; Kurs absteigend puts Siemens AG first. */
    @Test
    fun aWatchlistHidesColumnsAndSortsAsTheSettingsSheetSays() {
        val cells = listOf("Letzter Kurs", "Kurs +/-", "Heute %", "Gesamt +/-", "Gesamt %", "27.41 €", "+0.39 €", "+1.44 %", "+0.00 €", "0.00 %",
            "172.30 €", "-1.80 €", "-1.03 %", "+0.00 €", "0.00 %")
        val main = bayerAndSiemens("watchcolumns@example.de", 3, "Watchlist 1", "1", "1", cells)
        sheet(main, "Letzter Kurs", "Kurs +/-", "Gesamt +/-", "Gesamt %", main.getString(R.string.depot_settings_save))
        assertEquals(listOf("Heute %", "+1.44 %", "-1.03 %"), shown(main, cells))
        sortsByQuoteDescending(main)
    }
}
