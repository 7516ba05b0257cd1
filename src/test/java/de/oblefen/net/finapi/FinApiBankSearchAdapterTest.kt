/*
 * Checks that FinApiBankSearchAdapter, attached to a RecyclerView, sends one onChanged per
 * setSearchResult call once the main looper runs, and that its item count follows the results.
 */
package de.oblefen.net.finapi

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import de.oblefen.net.finapi.data.FinApiBank
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FinApiBankSearchAdapterTest {

    @Test
    fun searchResultsRefreshTheBankListOnceItIsIdleAndClearingEmptiesIt() {
        // The list has no layout manager, and the adapter gets it as its second argument.
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        val adapter = FinApiBankSearchAdapter(object : BankSearchClickHandler {
            override fun onBankSearchClick(finApiBankSearch: FinApiBank) {}
        }, list)
        list.adapter = adapter
        var refreshes = 0
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                refreshes++
            }
        })

        adapter.setSearchResult(listOf(FinApiBank(name = "Sparkasse", id = 1), FinApiBank(name = "Volksbank", id = 2)))
        // Idling runs any work the adapter posted to the main looper before the counts are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, adapter.itemCount)
        assertEquals(1, refreshes)
        // Layout is no longer suppressed once the adapter was told.
        assertEquals(false, list.isLayoutSuppressed)

        // With no argument the results are cleared: the count drops from 2 to 0, and onChanged
        // fires a second time.
        adapter.setSearchResult()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, adapter.itemCount)
        assertEquals(2, refreshes)
    }
}
