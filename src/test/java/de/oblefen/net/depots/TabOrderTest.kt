/*
 * Drives both tab-order editors through simulated drag and drop and checks that the new order
 * reaches the TabLayout and the stored preference arrays. The test opens the main screen and moves
 * the overview's pager to its last tab, where the overview's editor fragment is found. It drags
 * one title onto another, then opens depots page 5 and repeats with the depot editor. drag finds
 * rows by their tag, and titles reads the tab texts in order.
 */
package de.oblefen.net.depots

import android.content.ClipData
import android.content.Intent
import android.view.DragEvent
import android.widget.TextView
import app.actions.PrefsStore
import com.google.android.material.tabs.TabLayout
import de.oblefen.net.loading.AppStart
import depot.tabs.CustomSortDepotTabFragment
import depot.tabs.CustomSortMainTabFragment
import depot.tabs.TabConfigFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.DragEventBuilder
import overview.MainOverviewFragment

/** The tab-order editors, the last tab of the depots screen and of the main overview. */
@RunWith(RobolectricTestRunner::class)
class TabOrderTest {
    /** Long-presses the editor's row [dragged] and drops it on the row [onto], as a finger drags it. */
    private fun drag(editor: TabConfigFragment, dragged: String, onto: String) {
        // A row is matched by a tag equal to its title, and first throws if no row has that tag.
        fun row(title: String) = DepotsUi.views(editor.binding.list).first { it.tag == title }
        row(dragged).performLongClick()
        val clip = ClipData.newIntent(dragged, Intent().putExtra("value", dragged))
        // Only DRAG_STARTED and DROP reach the target row, with no DRAG_ENDED, and the row is
        // looked up again for each event.
        for (action in listOf(DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP))
            row(onto).dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setClipData(clip).build())
        // Idling lets the editor's reorder reach the tabs and preferences before the caller
        // asserts.
        AppStart.idle(1000)
    }

    private fun titles(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }

    @Test
    fun depotAndOverviewTabsReorder() {
        val main = AppStart.mainScreen()
        val prefs = GlobalContext.get().get<PrefsStore>()
        val overview = DepotsUi.all(main.supportFragmentManager).filterIsInstance<MainOverviewFragment>().single()
        overview.binding!!.pager.setCurrentItem(overview.binding!!.tabs.tabCount - 1, false) // swiped to the last tab
        AppStart.idle(2000)
        // Dropping Fonds onto Aktien puts Fonds at index 1, ahead of Aktien, so the first four
        // tabs read Übersicht, Fonds, Aktien, Anleihen.
        drag(DepotsUi.all(overview.childFragmentManager).filterIsInstance<CustomSortMainTabFragment>().single(), "Fonds", "Aktien")
        assertEquals(listOf("Übersicht", "Fonds", "Aktien", "Anleihen"), titles(overview.binding!!.tabs).take(4))
        // Index 1 of the stored overview titles must match the tab now at position 1.
        assertEquals("Fonds", prefs.getStringArray("pref_key_main_overview_tab_titles")[1])

        val depots = DepotsUi.depots(main, 5)
        drag(DepotsUi.all(depots.childFragmentManager).filterIsInstance<CustomSortDepotTabFragment>().single(), "Broker", "Meine Depots")
        // Broker dropped onto Meine Depots moves to index 0, and the sixth, empty title is the
        // editor's own tab, which is stored in the same list.
        assertEquals(listOf("Broker", "Meine Depots", "Wertpapiere", "Web-Depot", "Watchlist", ""), titles(depots.binding!!.tabs))
        assertEquals(listOf("Broker", "Meine Depots", "Wertpapiere", "Web-Depot", "Watchlist", ""), prefs.getStringArray("pref_key_depot_tab_titles").toList())
        assertEquals("Anordnen", (depots.binding!!.tabs.getTabAt(5)!!.customView as TextView).text.toString()) // the untitled last tab's word stays
    }
}
