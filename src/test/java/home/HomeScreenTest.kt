package home

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.loading.AppStart
import de.oblefen.net.solremex.UserSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import overview.MainOverviewFragment

/** The home tab, the main overview pager and the instrument detail, reached from the main screen. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private fun all(v: View) = UserSteps.views(v)

    private fun texts(v: View) = UserSteps.texts(v)

    private fun fragments(a: FragmentActivity) = UserSteps.all(a.supportFragmentManager)

    private fun homeList(main: FragmentActivity): RecyclerView =
        all(fragments(main).first { it is HomeTabFragment }.requireView()).first { it is RecyclerView } as RecyclerView

    /** The home tab's market overview lists the server's instruments. */
    @Test
    fun homeFeedShowsServerInstruments() {
        val rv = homeList(AppStart.mainScreen().also { AppStart.idle(3000) })
        rv.scrollToPosition(3)
        AppStart.idle(500)
        assertTrue(texts(rv).toString(), "Bayer AG" in texts(rv))
    }

    /** At start, the home list's first screen shows several instruments above the bottom bar; a tap on Siemens AG opens it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h720dp")
    fun homeFirstScreenShowsSeveralInstruments() {
        val main = AppStart.mainScreen().also { AppStart.idle(3000) }
        fun bottom(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1] + v.height
        val bar = bottom(main.findViewById(de.oblefen.net.R.id.bottom_navigation)) - main.findViewById<View>(de.oblefen.net.R.id.bottom_navigation).height
        for (text in listOf("Bayer AG", "27.41", "Siemens AG", "172.30")) assertTrue(text, bottom(UserSteps.find(homeList(main), text)!!) <= bar)
        UserSteps.touch(UserSteps.find(homeList(main), "Siemens AG")!!)
        AppStart.idle(4000)
        assertTrue("Siemens AG" in texts(fragments(main).first { it is instrument.detail.MainDetailInstrumentFragment }.requireView()))
    }

    /** A group's heading row shows its name alone, also where the row showed an instrument before (Devisen showed Bayer AG). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun headingRowsShowTheirNameAlone() {
        val rv = homeList(AppStart.mainScreen().also { AppStart.idle(3000) })
        val rows = (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.height > 0 }.map { texts(it).filter(String::isNotBlank) }
        for (heading in listOf("Hot Stocks", "Indizes", "Rohstoffe", "Devisen", "Kryptowährungen")) assertTrue(rows.toString(), listOf(heading) in rows)
        assertTrue(rows.toString(), rows.zipWithNext().any { (a, b) -> a == listOf("Devisen") && "Euro - US-Dollar" in b })
    }

    /** Scrolled down, the home feed lists the server's news; its last entry asks for the news before its date, which follow. */
    @Test
    fun homeFeedPagesNewsByDate() {
        val rv = homeList(AppStart.mainScreen().also { AppStart.idle(2000) })
        rv.scrollBy(0, 3000)
        AppStart.idle(2000)
        val firstPage = listTexts(rv) // reaches the last news row, which asks for the next page
        AppStart.idle(2000)
        val paged = listTexts(rv)
        assertTrue(firstPage.toString(), "Siemens hebt Prognose" in firstPage && "Marktbericht 20" !in firstPage)
        assertTrue(paged.toString(), "Marktbericht 20" in paged)
    }

    /** The main overview's tabs switch the pager to their asset class's list; the shares tab lists the server's shares. */
    @Test
    fun overviewTabsSwitchToTheirLists() {
        val main = AppStart.mainScreen()
        val overview = fragments(main).first { it is MainOverviewFragment } as MainOverviewFragment
        fun select(tab: Int): Fragment {
            overview.binding!!.tabs.getTabAt(tab)!!.select()
            AppStart.idle(2000)
            return fragments(main).first { it.isResumed && it.parentFragment === overview }
        }
        val shares = select(1)
        assertTrue(shares is app.talralio.TalraLioTabFragment)
        assertTrue(texts(shares.requireView()).toString(), "Aktien" in texts(shares.requireView()))
        assertTrue(select(2) is bond.overview.BondOverviewPagerFragment)
        assertTrue(select(3) is app.exchangerate.overview.TabbedExchangeRateOverviewFragment)
        assertTrue(select(6) is dalbera.DalbeRaTabFragment)
    }

    /** Every row text of a list, scrolled through from its first to its last row. */
    private fun listTexts(rv: RecyclerView): Set<String> = (0 until rv.adapter!!.itemCount).flatMapTo(LinkedHashSet()) { p ->
        rv.scrollToPosition(p)
        AppStart.idle(100)
        all(rv).filter { it is TextView }.map { (it as TextView).text.toString() }
    }

    /** The texts of a list's rows as they stand on the screen, unscrolled: rows laid out with a height, inside the list. */
    private fun shownRows(rv: RecyclerView) =
        (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.height > 0 && it.top < rv.height }.flatMap(::texts)

    /**
     * Each overview tab, tapped in turn, shows the server's instruments (news, analyses) of its class without scrolling
     * (a tall screen, as the test's text is larger than a device's), under a heading named as the tab.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1200dp")
    fun eachOverviewTabListsItsAssetClass() {
        val expected = linkedMapOf("Anleihen" to "Bund 2034", "Devisen" to "Euro - US-Dollar", "ETFs" to "iShares Core MSCI World",
            "Fonds" to "DWS Top Dividende", "Indizes" to "DAX", "News" to "Siemens hebt Prognose", "Rohstoffe" to "Goldpreis", "ETCs" to "68.20",
            "Derivate" to "DAX Turbo Long 17000", "Zinsen" to "EURIBOR 3 Monate", "Analysen" to "Siemens")
        val headed = setOf("Anleihen", "Devisen", "ETFs", "Fonds", "Indizes", "Rohstoffe", "ETCs", "Derivate", "Zinsen")
        val main = AppStart.mainScreen()
        val overview = fragments(main).first { it is MainOverviewFragment } as MainOverviewFragment
        val tabs = overview.binding!!.tabs
        for ((title, shown) in expected) {
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.view.performClick()
            var texts = emptyList<String>()
            runCatching { AppStart.until {
                val page = fragments(main).firstOrNull { it.isResumed && it.parentFragment === overview && it.view != null }
                texts = page?.let { shownRows(all(it.requireView()).first { v -> v is RecyclerView } as RecyclerView) }.orEmpty()
                true.takeIf { shown in texts && (title !in headed || title in texts) }
            } }
            assertTrue("$title: $texts", shown in texts && (title !in headed || title in texts))
        }
    }

    /** The ETCs, Derivate, Anleihen and Zinsen tabs' rows show the instrument's name and its price, apart. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1200dp")
    fun etcAndDerivativeRowsShowNameAndPrice() {
        val main = AppStart.mainScreen()
        val overview = fragments(main).first { it is MainOverviewFragment } as MainOverviewFragment
        val tabs = overview.binding!!.tabs
        for ((title, row) in mapOf("ETCs" to listOf("Xetra-Gold", "68.20"), "Derivate" to listOf("DAX Turbo Long 17000", "13,50 EUR"),
                "Anleihen" to listOf("Bund 2034", "98.70%"), "Zinsen" to listOf("EURIBOR 3 Monate", "+3.71"))) {
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.view.performClick()
            var texts = emptyList<String>()
            var page: Fragment? = null
            runCatching { AppStart.until {
                page = fragments(main).firstOrNull { it.isResumed && it.parentFragment === overview && it.view != null }
                texts = page?.let { shownRows(all(it.requireView()).first { v -> v is RecyclerView } as RecyclerView) }.orEmpty().map(String::trim)
                true.takeIf { texts.containsAll(row) }
            } }
            assertTrue("$title: $texts", texts.containsAll(row))
            val (name, price) = row.map { t -> android.graphics.Rect().also { r -> all(page!!.requireView()).first { it is TextView && it.isShown && it.text.trim() == t }.getGlobalVisibleRect(r) } }
            assertTrue("$title: $name $price", !android.graphics.Rect.intersects(name, price))
        }
    }

    /** Taps Bayer AG in the home list, where a finger does; returns the detail it opens, once it has loaded. */
    private fun openShare(main: FragmentActivity): Fragment {
        val rv = homeList(main)
        fun bayer() = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { "Bayer AG" in texts(it) }
        AppStart.until { rv.scrollToPosition(3); bayer() }
        // Its row at the list's top, clear of the ZERO button over the list's end.
        (rv.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(3, 0)
        AppStart.idle(300)
        val row = bayer()!!
        assertTrue(texts(row).toString(), price(row, "27.41"))
        UserSteps.touch(all(row).first { it is TextView && it.text == "Bayer AG" })
        AppStart.idle(4000)
        return fragments(main).first { it is instrument.detail.MainDetailInstrumentFragment }
    }

    private fun price(v: View, price: String) = texts(v).any { price in it.replace(',', '.') }

    /** The share's quote and chart list (the detail's first tab). */
    private fun shareList(main: FragmentActivity) =
        all(fragments(main).first { it is app.fragments.ShareCalrolinFragment }.requireView()).first { it is RecyclerView } as RecyclerView

    /** The chart row of the share's list, scrolled into view. */
    private fun chartRow(main: FragmentActivity): app.charts.ChartViewHolder {
        val rv = shareList(main)
        for (p in 0 until rv.adapter!!.itemCount) {
            rv.scrollToPosition(p)
            AppStart.idle(100)
            val holder = (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) }.filterIsInstance<app.charts.ChartViewHolder>().firstOrNull()
            if (holder != null) return holder.also { AppStart.idle(1000) }
        }
        throw AssertionError("no chart row")
    }

    /** The points of the charts drawn under v. */
    private fun chartPoints(v: View) = all(v).filterIsInstance<app.chart.StockChart>().map { it.chartData.size }

    /** Tapping a share in the home list opens its detail, whose first tab is the quote and chart. */
    @Test
    fun tappingAnInstrumentOpensItsDetail() {
        val main = AppStart.mainScreen()
        val detail = openShare(main)
        val shown = detail.childFragmentManager.fragments.filter { it.isResumed }
        assertTrue("Kurs" in texts(detail.requireView()))
        assertTrue(texts(detail.requireView()).toString(), price(detail.requireView(), "27.41"))
        assertTrue(shown.toString(), shown.any { it is app.fragments.ShareCalrolinFragment })
    }

    /** Leaving a share's detail by back asks whether the user likes the app; "Ja, sehr!" stores it and starts the Play review. */
    @Test
    fun leavingADetailAsksForARating() {
        fun rateEntry(main: de.oblefen.net.ui.activity.MainActivity) =
            (main.binding.drawerList.expandableListAdapter as app.ads.list.ExpandableItemAdapter).findGroupById(de.oblefen.net.R.id.drawer_rate_app)
        val main = AppStart.mainScreen()
        assertEquals(null, rateEntry(main))
        openShare(main)
        main.onBackPressed()
        AppStart.idle(1000)
        val dialog = org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<android.app.AlertDialog>().last()
        assertTrue(dialog.isShowing)
        assertEquals(main.getString(de.oblefen.net.R.string.rating_dialog_title), shadowOf(dialog).title)
        dialog.findViewById<View>(de.oblefen.net.R.id.rating_popup_good).performClick()
        AppStart.idle(1000)
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it is android.app.AlertDialog && it.isShowing })
        val prefs = org.koin.core.context.GlobalContext.get().get<app.actions.PrefsStore>()
        assertEquals(1, prefs.getInt("user_likes_app_response", -1))
        assertTrue(prefs.contains("google_review_flow_last_launched"))
        // From the next start on, the drawer offers the store page.
        assertEquals(main.getString(de.oblefen.net.R.string.menu_rate_app), rateEntry(AppStart.mainScreen())?.name)
    }

    /** Tapping the quote lists the share's exchanges; choosing one shows the quote there. */
    @Test
    fun choosingAnExchangeChangesTheQuote() {
        val main = AppStart.mainScreen()
        val detail = openShare(main)
        // The quote opens the exchanges once the detail's list holds them.
        val quoteTab = fragments(main).first { it is app.fragments.ShareCalrolinFragment } as app.fragments.ShareCalrolinFragment
        AppStart.until { quoteTab.adapter.getPresenter().items.firstOrNull { it.javaClass == de.oblefen.net.data.model.CommonViewType.Calrolin::class.java } }
        AppStart.until { shareList(main).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { rv.getChildViewHolder(it) is app.charts.QuoteViewHolder } }?.let { quote -> all(quote).firstOrNull { it.hasOnClickListeners() } } }.performClick()
        val exchanges = AppStart.until { fragments(main).firstOrNull { it is instrument.detail.ExchangesFragment && it.view != null } }
        AppStart.until { all(exchanges.requireView()).firstOrNull { it is TextView && it.text == "Stuttgart" } }
        assertTrue(texts(exchanges.requireView()).toString(), texts(exchanges.requireView()).containsAll(listOf("Xetra", "Frankfurt", "Stuttgart")))
        all(exchanges.requireView()).first { it is TextView && it.text == "Frankfurt" }.performClick()
        runCatching { AppStart.until { true.takeIf { price(detail.requireView(), "27.52") } } }
        assertTrue(texts(detail.requireView()).toString(), "FRA" in texts(detail.requireView()) && price(detail.requireView(), "27.52"))
    }

    /** The chart settings sheet's period reloads the chart with that period's data. */
    @Test
    fun chartSettingsChangeTheChartsData() {
        val main = AppStart.mainScreen()
        openShare(main)
        val chart = chartRow(main)
        assertEquals(listOf(120), chartPoints(chart.itemView)) // the year's chart, the default period
        chart.chips.scrollLeft.performClick()
        AppStart.idle(1000)
        val sheet = fragments(main).first { it is chartsettings.ChartSettingsFragment } as chartsettings.ChartSettingsFragment
        sheet.settingsBinding!!.firstSpinner.setSelection(2) // 1 Monat
        UserSteps.tap(sheet.requireView(), "Übernehmen")
        assertEquals(listOf(72), chartPoints(chart.itemView))
        assertEquals(listOf("1 M"), all(chart.itemView).filter { it is com.google.android.material.chip.Chip && it.isSelected }.map { (it as TextView).text })
    }

    /** The chart row's full-screen button opens the full-screen chart of the share. */
    @Test
    fun fullScreenChartOpens() {
        val main = AppStart.mainScreen()
        openShare(main)
        chartRow(main).chips.scrollRight.performClick()
        val intent = shadowOf(main).nextStartedActivity
        val full = Robolectric.buildActivity(de.oblefen.net.ui.activity.FullChartActivity::class.java, intent).setup().get()
        AppStart.idle(2000)
        assertTrue(texts(full.window.decorView).toString(), "Bayer AG" in texts(full.window.decorView))
        assertEquals(listOf(120), chartPoints(full.window.decorView))
    }

    /**
     * A row of each further instrument type, tapped in the home feed or its overview tab, opens that type's detail: its tabs
     * carry the type's titles, and its pages (the first and later ones) show the server's data for the instrument.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h720dp")
    fun otherInstrumentTypesOpenTheirDetail() {
        data class Case(val tab: String?, val row: String, val page: Class<*>, val titles: String, val shown: Map<Int, String>)
        val cases = listOf(
            Case(null, "DAX", app.arbitrage.index.IndexCalrolinFragment::class.java, "Kurs", mapOf(0 to "Anzahl Werte")),
            Case(null, "Euro - US-Dollar", app.viewmodel.ExchangeRateCalrolinFragment::class.java, "Kurs News", mapOf(0 to "FX", 1 to "Euro wertet auf")),
            Case(null, "Goldpreis", app.commodity.CommodityCalrolinFragment::class.java, "Kurs News", mapOf(0 to "1 Gramm", 1 to "Gold auf Rekordkurs")),
            Case("Fonds", "DWS Top Dividende", app.fund.fragments.FundCalrolinFragment::class.java, "Kurs Daten Ausschüttungen Profil Zusammensetzung",
                mapOf(0 to "Wertentwicklung p. a.", 1 to "DWS Investment GmbH", 2 to "15.03.2024")),
            Case("ETFs", "iShares Core MSCI World", app.etf.fragments.EtfCalrolinFragment::class.java, "Kurs Daten Ausschüttungen Profil Zusammensetzung",
                mapOf(0 to "89.90", 1 to "Physisch (optimiert)")),
            Case("ETCs", "68.20", app.fragments2.EtcCalrolinFragment::class.java, "Kurs Daten Profil", mapOf(0 to "Xetra-Gold", 1 to "Deutsche Börse Commodities")),
            Case("Derivate", "DAX Turbo Long 17000", app.derivative.detail.DerivativeCalrolinFragment::class.java, "Kurs Daten Details",
                mapOf(0 to "Hebel", 1 to "Turbo Long", 2 to "Veränderung")),
            Case("Zinsen", "EURIBOR 3 Monate", calrolin.ExchangeRateCalrolinFragment::class.java, "Kurs", mapOf(0 to "3 Monate")),
            Case("Anleihen", "Bund 2034", zentera.ViewTypeSource::class.java, "Kurs Daten", mapOf(0 to "Frankfurt", 1 to "Stammdaten")))
        for (case in cases) {
            val detail = openDetail(case.tab, case.row)
            val titles = detail.binding!!.tabs.let { t -> (0 until t.tabCount).joinToString(" ") { t.getTabAt(it)!!.text.toString() } }
            assertEquals(case.row, case.titles, titles)
            val pages = (detail.binding!!.secondary as androidx.viewpager2.widget.ViewPager2).adapter as pager.MainDetailPagerAdapter
            // The first page, while shown (the adapter holds its pages weakly, a page left behind may be gone).
            assertTrue(case.row, case.page.isInstance(AppStart.until { pages.getFragment(0) }))
            for ((position, text) in case.shown) {
                detail.binding!!.tabs.getTabAt(position)!!.select()
                // The page's rows, scrolled through: a tall chart row may come first.
                var shown = emptyList<String>()
                runCatching { AppStart.until {
                    pages.getFragment(position)?.view?.let { v -> shown = all(v).filterIsInstance<RecyclerView>().flatMap(::listTexts) }
                    shown.takeIf { it.any { t -> text in t } }
                } }
                assertTrue("${case.row} $position: $shown", shown.any { text in it })
            }
        }
    }

    /** Taps the row naming [row] in the overview tab [tab] (the first when null), as a finger does; returns the detail it opens. */
    private fun openDetail(tab: String?, row: String): instrument.detail.MainDetailInstrumentFragment {
        val main = AppStart.mainScreen()
        val overview = fragments(main).first { it is MainOverviewFragment } as MainOverviewFragment
        val tabs = overview.binding!!.tabs
        tab?.let { title -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select() }
        val view = AppStart.until {
            val rv = fragments(main).firstOrNull { it.isResumed && it.parentFragment === overview }?.view?.let { all(it).firstOrNull { v -> v is RecyclerView } } as RecyclerView?
            (0 until (rv?.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { p ->
                rv!!.scrollToPosition(p)
                AppStart.idle(100)
                (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { row in texts(it) }
            }
        }
        all(view).first { it.hasOnClickListeners() }.performClick()
        return AppStart.until { fragments(main).firstOrNull { it is instrument.detail.MainDetailInstrumentFragment } } as instrument.detail.MainDetailInstrumentFragment
    }

    /** The quote tab of an index, a commodity, a bond, an interest rate and a derivative shows its current value and its chart. */
    @Test
    fun quoteTabsShowTheCurrentValueAndChart() {
        for ((tab, row, price) in listOf(Triple(null, "DAX", "18,342.90"), Triple(null, "Goldpreis", "2,331.50"), Triple("Anleihen", "Bund 2034", "98.70"),
            Triple("Zinsen", "EURIBOR 3 Monate", "3.71"), Triple("Derivate", "DAX Turbo Long 17000", "13.50"))) {
            val pages = (openDetail(tab, row).binding!!.secondary as androidx.viewpager2.widget.ViewPager2).adapter as pager.MainDetailPagerAdapter
            var shown = emptySet<String>()
            runCatching { AppStart.until {
                shown = pages.getFragment(0)?.view?.let { v -> all(v).filterIsInstance<RecyclerView>().flatMapTo(HashSet(), ::listTexts) }.orEmpty()
                true.takeIf { price in shown && "1 J" in shown }
            } }
            assertTrue("$row: $shown", price in shown && "1 J" in shown)
        }
    }

    /** Tapping an analysis in the analyses tab opens its detail with the analyst's rating and target, and the quote of the preferred exchange. */
    @Test
    fun analysisDetailOpens() {
        // Remote config names the preferred exchanges by their keys; Frankfurt's quote is above Xetra's.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("preferredExchangesList" to "FRA"))
        val main = AppStart.mainScreen()
        val overview = fragments(main).first { it is MainOverviewFragment } as MainOverviewFragment
        val tabs = overview.binding!!.tabs
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Analysen" }.select()
        AppStart.idle(2000)
        val rv = all(fragments(main).first { it.isResumed && it.parentFragment === overview }.requireView()).first { it is RecyclerView } as RecyclerView
        rv.scrollToPosition(1)
        AppStart.idle(300)
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { "Bayer" in texts(it) }.performClick()
        AppStart.idle(3000)
        val detail = fragments(main).first { it is analysis.detail.AnalysisDetailFragment }.requireView()
        assertTrue(texts(detail).toString(), "Bank A" in texts(detail) && texts(detail).any { "kaufen" in it } && price(detail, "35.00"))
        assertTrue(texts(detail).toString(), price(detail, "27.52"))
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("preferredExchangesList" to ""))
    }

    /** The crypto tab lists the server's crypto currencies; the typed text filters them. */
    @Test
    fun cryptoSearchFiltersTheList() {
        // The Krypto tab shows the app's own crypto list when remote config turns it on (else the crypto partner's area).
        val config = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(mapOf("cryptos_tab_enabled" to true))
        try {
            val main = AppStart.mainScreen()
            main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(de.oblefen.net.R.id.bottom_navigation).selectedItemId = de.oblefen.net.R.id.bottom_nav_krypto
            AppStart.idle(3000)
            val crypto = fragments(main).first { it is crypto.fragments.CryptoMainFragment } as crypto.fragments.CryptoMainFragment
            crypto.binding!!.inputField.setText("Bit")
            AppStart.idle(2000)
            assertTrue(texts(crypto.requireView()).toString(), "Bitcoin - Euro" in texts(crypto.requireView()))
            crypto.binding!!.inputField.setText("xyz")
            AppStart.idle(2000)
            assertTrue(texts(crypto.requireView()).toString(), "Bitcoin - Euro" !in texts(crypto.requireView()))
        } finally {
            config.setDefaultsAsync(mapOf("cryptos_tab_enabled" to false))
        }
    }
}
