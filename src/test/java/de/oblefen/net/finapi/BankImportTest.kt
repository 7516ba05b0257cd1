package de.oblefen.net.finapi

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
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
import de.oblefen.net.ui.activity.MainActivity
import androidx.test.platform.app.InstrumentationRegistry
import app.util3.BaseEncoder
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Linking a bank: the securities page's add button, the bank search, the import with the bank's login form, which hands back to the app, then the bank's depot and securities in the list until the depot is dropped on the delete button. */
@RunWith(RobolectricTestRunner::class)
class BankImportTest {
    @Test
    fun aBankFoundInTheSearchIsImportedListedAndRemovedOnTheDeleteButton() {
        val main = AppStart.mainScreen()
        addBrowser(main)
        AppStart.logIn(main, "bea@example.de")
        // The user looks at the securities page, the home page, then the depots again.
        UserSteps.bottomTab(main, R.id.drawer_depot)
        UserSteps.shown<DepotsMainFragment>(main).binding!!.tabs.getTabAt(1)!!.select()
        UserSteps.bottomTab(main, R.id.bottom_nav_home)
        UserSteps.bottomTab(main, R.id.drawer_depot)
        val depots = UserSteps.shown<DepotsMainFragment>(main)
        depots.binding!!.tabs.getTabAt(1)!!.select()
        AppStart.idle(2000)
        val securities = UserSteps.shown<DepotCustomSecuritiesOverviewFragment>(main)
        // The search field says what it finds; the bank code finds the Testbank.
        importBank(main, securities, "10010010")
        // The securities page shows the bank's depot with its total and its securities at once.
        val list = securities.binding.recyclerView
        val seen = (0 until list.adapter!!.itemCount).flatMap { list.scrollToPosition(it); AppStart.idle(200); UserSteps.texts(list) }
        assertTrue(seen.toString(), seen.containsAll(listOf("Testbank Depot", "3,755.90€", "Bayer AG", "Siemens AG", "iShares Core MSCI World", "1,798.00 €")))
        assertFalse(seen.toString(), "keine Depots vorhanden" in seen)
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

    /** On a device whose language has no region (English), the securities page shows the imported bank's account total. */
    @Test
    fun theAccountTotalShowsOnADeviceLanguageWithoutRegion() {
        val main = AppStart.mainScreen()
        Locale.setDefault(Locale.ENGLISH)
        addBrowser(main)
        AppStart.logIn(main, "eng@example.de")
        UserSteps.bottomTab(main, R.id.drawer_depot)
        UserSteps.shown<DepotsMainFragment>(main).binding!!.tabs.getTabAt(1)!!.select()
        AppStart.idle(2000)
        val securities = UserSteps.shown<DepotCustomSecuritiesOverviewFragment>(main)
        importBank(main, securities, "Testbank")
        val list = securities.binding.recyclerView
        list.scrollToPosition(0)
        AppStart.idle(500)
        assertTrue(UserSteps.texts(list).toString(), "3,755.90 €" in UserSteps.texts(list))
    }

    /** The bank search, open while the screen turns, is restored over the new screen: it finds the bank, and a tap closes the sheet. */
    @Test
    fun theBankSearchOutlivesATurnOfTheScreen() {
        val main = AppStart.mainScreen()
        val screen = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup()
        AppStart.idle(2000)
        BaseEncoder.showDepotSearchSheet(screen.get(), true)
        AppStart.idle(1000)
        screen.recreate()
        AppStart.idle(2000)
        val sheet = screen.get().supportFragmentManager.findFragmentByTag("DepotSearchBottomSheetFragment") as DepotSearchContainerFragment
        val search = UserSteps.all(sheet.childFragmentManager).filterIsInstance<InvestmentPortfolioFragment>().single()
        UserSteps.views(search.requireView()).filterIsInstance<EditText>().single().setText("Testbank")
        AppStart.idle(2000)
        UserSteps.tap(UserSteps.views(search.requireView()).filterIsInstance<RecyclerView>().single(), "Testbank", 1000)
        assertFalse(sheet.isAdded)
    }

    /** A bank depot holding half a share of a fund shows the fund's change per share, today and since the buy, in the depot's detail. */
    @Test
    fun aFractionalPositionShowsItsGainPerShare() {
        val main = AppStart.mainScreen()
        addBrowser(main)
        AppStart.logIn(main, "half@example.de")
        UserSteps.bottomTab(main, R.id.drawer_depot)
        val depots = UserSteps.shown<DepotsMainFragment>(main)
        depots.binding!!.tabs.getTabAt(1)!!.select()
        AppStart.idle(2000)
        importBank(main, UserSteps.shown(main), "Musterbank", "Musterbank")
        depots.binding!!.tabs.getTabAt(0)!!.select()
        AppStart.idle(2000)
        DepotsUi.tap(main, "Musterbank")
        AppStart.idle(2000)
        val texts = UserSteps.texts(UserSteps.shown<FinApiDepotDetailFragment>(main).requireView())
        // The server's bank connections outlive the test, so the bank's depot is dropped again.
        main.onBackPressed()
        AppStart.idle(2000)
        val linked = UserSteps.shown<DepotCustomOverviewFragment>(main)
        DepotsUi.drag(linked, "Musterbank") { main.binding.extendedFab }
        AppStart.until { linked.adapter.items.takeIf { items -> items.none { it.name == "Musterbank" } } }
        assertTrue(texts.toString(), texts.containsAll(listOf("+0.50 €", "+11.60 €")))
    }

    /** The device has a browser for the bank's login form. */
    private fun addBrowser(main: MainActivity) {
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(main.packageManager).addActivityIfNotPresent(browser)
        shadowOf(main.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("https")
        })
    }

    /** From the securities page, imports the [bank] that [term] finds: its login form opens in the browser and, once logged in, hands back to the app's link. */
    private fun importBank(main: MainActivity, securities: DepotCustomSecuritiesOverviewFragment, term: String, bank: String = "Testbank") {
        UserSteps.tap(securities.requireView(), "Depot hinzufügen", 1000)
        val sheet = main.supportFragmentManager.findFragmentByTag("DepotSearchBottomSheetFragment") as DepotSearchContainerFragment
        val search = UserSteps.all(sheet.childFragmentManager).filterIsInstance<InvestmentPortfolioFragment>().single()
        UserSteps.views(search.requireView()).filterIsInstance<EditText>().single { it.hint == main.getString(R.string.finapi_search_hint) }.setText(term)
        AppStart.idle(2000)
        UserSteps.tap(UserSteps.views(search.requireView()).filterIsInstance<RecyclerView>().single(), bank, 3000)
        val started = generateSequence { shadowOf(main.application).nextStartedActivity }.toList()
        val form = started.mapNotNull { it.dataString }.single { it.contains("/finapi/webform/") }
        val page = URL(form).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location"))).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(MainActivity::class.java.name, main.packageManager.queryIntentActivities(back, 0).single().activityInfo.name)
        val ins = InstrumentationRegistry.getInstrumentation()
        ins.runOnMainSync { ins.callActivityOnPause(main); ins.callActivityOnStop(main); ins.callActivityOnNewIntent(main, back); ins.callActivityOnRestart(main); ins.callActivityOnStart(main); ins.callActivityOnResume(main) }
        ReflectionHelpers.callInstanceMethod<Unit>(main, "onPostResume") // the fragments resume
        AppStart.idle(3000)
    }
}
