package de.oblefen.net.finapi

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.R
import de.oblefen.net.depots.DepotCustomOverviewFragment
import de.oblefen.net.depots.DepotCustomSecuritiesOverviewFragment
import de.oblefen.net.depots.DepotsUi
import de.oblefen.net.depots.DepotSearchContainerFragment
import de.oblefen.net.depots.DepotsMainFragment
import de.oblefen.net.loading.AppStart
import de.oblefen.net.solremex.UserSteps
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Linking a bank: the securities page's add button, the bank search, the import with the bank's login form, then the bank's depot and securities in the list until the depot is dropped on the delete button. */
@RunWith(RobolectricTestRunner::class)
class BankImportTest {
    @Test
    fun aBankFoundInTheSearchIsImportedListedAndRemovedOnTheDeleteButton() {
        val main = AppStart.mainScreen()
        // The device has a browser for the bank's login form.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(main.packageManager).addActivityIfNotPresent(browser)
        shadowOf(main.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("https")
        })
        AppStart.logIn(main, "bea@example.de")
        UserSteps.bottomTab(main, R.id.drawer_depot)
        val depots = UserSteps.shown<DepotsMainFragment>(main)
        depots.binding!!.tabs.getTabAt(1)!!.select()
        AppStart.idle(2000)
        val securities = UserSteps.shown<DepotCustomSecuritiesOverviewFragment>(main)
        UserSteps.tap(securities.requireView(), "Depot hinzufügen", 1000)
        val sheet = main.supportFragmentManager.findFragmentByTag("DepotSearchBottomSheetFragment") as DepotSearchContainerFragment
        val search = UserSteps.all(sheet.childFragmentManager).filterIsInstance<InvestmentPortfolioFragment>().single()
        // The search field says what it finds; the bank code finds the Testbank.
        UserSteps.views(search.requireView()).filterIsInstance<EditText>().single { it.hint == main.getString(R.string.finapi_search_hint) }.setText("10010010")
        AppStart.idle(2000)
        UserSteps.tap(UserSteps.views(search.requireView()).filterIsInstance<RecyclerView>().single(), "Testbank", 3000)
        // The import opens the bank's login form in the browser.
        val started = generateSequence { shadowOf(main.application).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.dataString.orEmpty().contains("/finapi/webform/") })
        // Back in the app, the user looks at the linked depots and then at the securities page: the bank's depot with its securities.
        depots.binding!!.tabs.getTabAt(0)!!.select()
        AppStart.idle(3000)
        depots.binding!!.tabs.getTabAt(1)!!.select()
        AppStart.idle(3000)
        val list = securities.binding.recyclerView
        val seen = (0 until list.adapter!!.itemCount).flatMap { list.scrollToPosition(it); AppStart.idle(200); UserSteps.texts(list) }
        assertTrue(seen.toString(), seen.containsAll(listOf("Testbank Depot", "Bayer AG", "Siemens AG", "iShares Core MSCI World", "1,798.00 €")))
        // Dropped on the delete button of the linked depots, the bank's depot is removed at FinAPI and gone after the reload.
        depots.binding!!.tabs.getTabAt(0)!!.select()
        AppStart.idle(2000)
        val linked = UserSteps.shown<DepotCustomOverviewFragment>(main)
        fun listed() = linked.adapter.items.filter { !it.isHeader }.map { it.name }
        AppStart.until { listed().takeIf { "Testbank" in it } }
        DepotsUi.drag(linked, "Testbank") { main.binding.extendedFab }
        AppStart.until { listed().takeIf { "Testbank" !in it } }
        assertTrue(linked.depotManager.getAll().toString(), linked.depotManager.getAll().none { it.name == "Testbank" })
    }
}
