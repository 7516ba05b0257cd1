/*
 * Walks the app from the main screen as a user would. The tests select overview tabs by position,
 * scroll lists to find a row by its text and tap it, then read the texts of the screen that opens.
 * Every list helper follows the same steps: scroll to a position, idle, then collect texts. A
 * RecyclerView only has views for the rows currently on screen, so texts must be gathered position
 * by position. selectTab and shown pick the resumed fragment, so pages the manager holds that are
 * not in front are not chosen.
 */
package calrolin

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.loading.AppStart
import de.oblefen.net.solremex.UserSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import instrument.detail.MainDetailInstrumentFragment
import overview.MainOverviewFragment

/** The indices tab, the facts tab of a bond and the quote tab of an exchange rate, reached from the main screen. */
@RunWith(RobolectricTestRunner::class)
class DetailTabsTest {
    private fun all(v: View) = UserSteps.views(v)

    private fun texts(v: View) = UserSteps.texts(v)

    private fun fragments(a: FragmentActivity) = UserSteps.all(a.supportFragmentManager)

    /** The texts of every row of the screen's list, scrolled through. */
    private fun listTexts(screen: Fragment): List<String> {
        // The first shown RecyclerView, so hidden lists of other pages in the same view tree are
        // skipped.
        val list = all(screen.requireView()).filterIsInstance<RecyclerView>().first { it.isShown }
        // Scrolling each position in turn gathers rows that are never on screen together. distinct
        // removes texts collected at several scroll positions, which also merges genuine repeats.
        return (0 until list.adapter!!.itemCount).flatMap { list.scrollToPosition(it); AppStart.idle(200); texts(list) }.distinct()
    }

    private fun selectTab(main: FragmentActivity, tab: Int): Fragment {
        val overview = fragments(main).first { it is MainOverviewFragment } as MainOverviewFragment
        // Tabs are chosen by position, not by label.
        overview.binding!!.tabs.getTabAt(tab)!!.select()
        AppStart.idle(3000)
        // After the switch, the resumed child of the overview is taken as the newly selected page.
        return fragments(main).first { it.isResumed && it.parentFragment === overview }
    }

    /** Scrolls the screen's list to the row naming [name] and taps it. */
    private fun tapRow(screen: Fragment, name: String) {
        val list = all(screen.requireView()).filterIsInstance<RecyclerView>().first { it.isShown }
        // firstNotNullOf throws if no position ever shows the name, so a missing row fails here
        // rather than at the tap.
        val label = (0 until list.adapter!!.itemCount).firstNotNullOf { i ->
            list.scrollToPosition(i)
            AppStart.idle(200)
            all(list).firstOrNull { it is TextView && it.text.toString() == name && it.isShown }
        }
        // Climbs from the label up to the row view that is the list's direct child. It then clicks
        // the first view in that row with a click listener, which may be the row itself or a view
        // inside it.
        all(generateSequence(label) { it.parent as? View }.first { it.parent === list }).first { it.hasOnClickListeners() }.performClick()
        AppStart.idle(4000)
    }

    /**
     * single fails when no resumed fragment of the type exists, or when more than one does.
     */
    private inline fun <reified T : Fragment> shown(main: FragmentActivity): T = fragments(main).filterIsInstance<T>().single { it.isResumed }

    @Test
    fun indicesTabListsTheServersIndices() {
        val shown = listTexts(selectTab(AppStart.mainScreen(), 6) as dalbera.DalbeRaTabFragment)
        assertTrue(shown.toString(), shown.containsAll(listOf("DAX", "Dow Jones")))
    }

    @Test
    fun bondFactsTabShowsTheBondsFactsByHeadline() {
        val main = AppStart.mainScreen()
        tapRow(selectTab(main, 2), "Bund 2034")
        (fragments(main).first { it is MainDetailInstrumentFragment } as MainDetailInstrumentFragment).binding!!.tabs.getTabAt(1)!!.select()
        AppStart.idle(2000)
        val shown = listTexts(shown<zentera.ZenteRaFragment>(main))
        // The bond's own facts, not another instrument's.
        assertTrue(shown.toString(), shown.containsAll(listOf("Stammdaten", "Emittent", "Bundesrepublik Deutschland", "Kennzahlen", "Kupon", "2,20 %")))
        assertFalse(shown.toString(), "Chemie" in shown)
    }

    @Test
    fun exchangeRateQuoteTabShowsTheRateAndItsFacts() {
        val main = AppStart.mainScreen()
        tapRow(selectTab(main, 0), "Euro - US-Dollar")
        val shown = listTexts(shown<app.viewmodel.ExchangeRateCalrolinFragment>(main))
        assertTrue(shown.toString(), shown.containsAll(listOf("Euro - US-Dollar", "1.08", "Stammdaten")))
    }

    /**
     * The chart's settings sheet (its button says what it opens) switches the rate's chart to candles of the chosen period,
     * and shows that choice when it opens again.
     */
    @Test
    fun chartSettingsDrawCandlesAndKeepTheChoice() {
        val main = AppStart.mainScreen()
        tapRow(selectTab(main, 0), "Euro - US-Dollar")
        val page = shown<app.viewmodel.ExchangeRateCalrolinFragment>(main)
        // Each call taps the shown control described as Einstellungen and returns the binding of
        // the sheet it opens, so the test can open the sheet twice.
        fun sheet(): app.ui.binding.SettingsFormBinding {
            all(page.requireView()).first { it.contentDescription == "Einstellungen" && it.isShown }.performClick()
            AppStart.idle(1000)
            return (main.supportFragmentManager.findFragmentByTag("ChartSettingsBottomSheetFragment") as chartsettings.ChartSettingsFragment).binding!!
        }
        // Picks the second option and spinner position 1, then submits; both choices are checked
        // again when the sheet reopens.
        sheet().run { optionSecond.performClick(); firstSpinner.setSelection(1); submitButton.performClick() } // 1 Woche
        AppStart.idle(3000)
        // Only the instance that is shown counts, and single fails if there is more than one.
        val chart = all(page.requireView()).filterIsInstance<v2.c_2>().single { it.isShown }
        assertTrue(chart.data!!.allSets().any { it is x2.g_2 && it.j.isNotEmpty() }) // candles
        // Only selected Chip views are read, so exactly one period chip must be selected and its
        // text must be the short form of the choice.
        assertEquals(listOf("1 W"), all(page.requireView()).filter { it is com.google.android.material.chip.Chip && it.isSelected }.map { (it as TextView).text })
        // Reopening the sheet must show what was submitted: the second option checked and the
        // spinner on the same period.
        sheet().run { assertTrue(optionSecond.isChecked); assertEquals("1 Woche", firstSpinner.selectedItem.toString()) }
    }
}
