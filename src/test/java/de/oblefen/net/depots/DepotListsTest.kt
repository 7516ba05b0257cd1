package de.oblefen.net.depots

import app.depot.DepotHolder
import de.oblefen.net.R
import de.oblefen.net.loading.AppStart
import depot.settings.DepotSettingsSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The linked-depot list (Meine Depots) and a web depot's column and sort settings, for a logged-in user. */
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

    @Test
    fun aWebDepotListHidesAColumnAndSortsAsTheSettingsSheetSays() {
        val main = AppStart.mainScreen()
        val detail = DepotsUi.openNewWebDepot(main, "columns@example.de", 2, "Musterdepot 1")
        DepotsUi.buy(main, "Bayer", "Bayer AG", "10")
        DepotsUi.buy(main, "Siemens", "Siemens AG", "3")
        val list = detail.binding!!.recyclerView
        fun header(): DepotHolder {
            list.scrollToPosition(0)
            AppStart.idle(300)
            return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<DepotHolder>().single()
        }
        fun columns() = DepotsUi.texts(header().itemView)
        fun settings() { // the header's settings button, then the sheet's columns page
            header().pageSettings.settingsButton.performClick()
            AppStart.until { DepotsUi.all(main.supportFragmentManager).firstOrNull { it is DepotSettingsSheet && it.isResumed } }
        }
        assertTrue(columns().toString(), "Gewinn/Verlust" in columns())
        settings()
        DepotsUi.tap(main, "Gewinn/Verlust") // the column's check box
        DepotsUi.tap(main, main.getString(R.string.depot_settings_save))
        settles(false) { "Gewinn/Verlust" in columns() }
        settings()
        DepotsUi.tap(main, main.getString(R.string.depot_settings_tab_sort))
        DepotsUi.tap(main, main.getString(R.string.depot_sort_name_desc))
        DepotsUi.tap(main, main.getString(R.string.depot_settings_apply))
        settles(listOf("Siemens AG", "Bayer AG")) { DepotsUi.positions(detail) }
    }
}
