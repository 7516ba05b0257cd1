/*
 * Logs in, creates two web depots and buys 3 of one instrument in the first depot. It then copies
 * that position and afterwards moves it to the second depot through the row's long-press options.
 * The first depot must end up empty, and the second must hold two rows, one from the copy and one
 * from the move.
 */
package de.oblefen.net.depots

import de.oblefen.net.loading.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Copying and moving a position from one web depot to another. */
@RunWith(RobolectricTestRunner::class)
class DepotEntryMoveTest {
    @Test
    fun copyThenMoveAPositionToAnotherDepot() {
        val main = AppStart.mainScreen()
        AppStart.logIn(main, "move@example.de")
        DepotsUi.depots(main, 2)
        DepotsUi.newWebDepot(main)
        DepotsUi.newWebDepot(main)
        DepotsUi.tap(main, "Musterdepot 1")
        // Kept so that the first depot's list can still be read after both moves without reopening
        // it.
        val first = main.navigator.getCurrentFragment() as DepotDetailFragment2
        DepotsUi.buy(main, "Siemens", "Siemens AG", "3")
        for (option in listOf("Kopieren", "Verschieben")) {
            DepotsUi.lastRow(first)
            DepotsUi.tap(main, "Siemens AG", long = true)
            DepotsUi.tap(main, option)
            DepotsUi.tap(main, "Musterdepot 2")
            // Lets the copy or move and the list reload finish before the next long press.
            AppStart.idle(2000)
        }
        assertEquals(listOf<String>(), DepotsUi.positions(first))
        // Goes back to the depot list so that the second depot can be opened.
        main.onBackPressed()
        AppStart.idle(2000)
        DepotsUi.tap(main, "Musterdepot 2")
        val second = main.navigator.getCurrentFragment() as DepotDetailFragment2
        assertEquals(listOf("Siemens AG", "Siemens AG"), DepotsUi.positions(second))
    }
}
