package de.oblefen.net.solremex

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.search.PartnerSearchFragment
import com.elronex.ElroNex
import de.oblefen.net.R
import de.oblefen.net.loading.AppStart
import de.oblefen.net.solremex.UserSteps.texts
import de.oblefen.net.solremex.marketalerts.MarketAlertsFragment
import de.oblefen.net.solremex.overview.SolreMexOverviewFragment
import de.oblefen.net.solremex.sharealerts.LimitAndNewsAlertsFragment
import de.oblefen.net.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The PUSHES tab's alerts: the inbox, the market-alert topics and the limit alerts of a share. */
@RunWith(RobolectricTestRunner::class)
class AlertsTest {
    /** The push SDK stand-in is a process-wide singleton; each test starts as a new process would. */
    @Before
    fun newProcess() = ElroNex.removeInstance()

    /** Switches push alerts on in the sheet that asks for them, if it is shown. */
    private fun approvePushes(main: MainActivity) {
        (main.supportFragmentManager.findFragmentByTag("ActivateSolreMexBottomSheetFragment") as? DialogFragment)
            ?.takeIf { it.dialog?.isShowing == true }?.let { UserSteps.tap(it.requireView(), "Aktivieren") }
    }

    /** The PUSHES tab, with push alerts switched on in the sheet that the tab offers first. */
    private fun alerts(main: MainActivity, page: Int): SolreMexMainFragment {
        UserSteps.bottomTab(main, R.id.bottom_nav_pushes)
        approvePushes(main)
        val alerts = UserSteps.shown<SolreMexMainFragment>(main)
        alerts.binding!!.tabLayout.getTabAt(page)!!.select()
        AppStart.idle(2000)
        return alerts
    }

    /** Picks the day [months] months ahead in the date picker now shown; returns it as the app writes dates. */
    private fun pick(months: Int): String {
        AppStart.idle(500)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val day = Calendar.getInstance().apply { add(Calendar.MONTH, months) }
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.idle(500)
        return SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY).format(day.time)
    }

    @Test
    fun aMarketAlertTopicSubscribedStaysSubscribed() {
        val main = AppStart.mainScreen()
        alerts(main, 1)
        val market = UserSteps.shown<MarketAlertsFragment>(main)
        val rows = market.binding!!.recyclerView
        assertTrue(texts(rows).toString(), "Top-News" in texts(rows))
        UserSteps.views(rows.getChildAt(0)).filterIsInstance<CompoundButton>().single().performClick()
        AppStart.idle(1000)
        market.onRefresh()
        AppStart.idle(1000)
        assertTrue(UserSteps.views(market.binding!!.recyclerView.getChildAt(0)).filterIsInstance<CompoundButton>().single().isChecked)
        assertEquals(setOf("top-news"), ElroNex.getInstance(main).subscriptionTopics)
    }

    @Test
    fun theInboxListsDeliveredPushesItsChipsFilterThemAndATapOpensTheArticle() {
        val main = AppStart.mainScreen()
        // Two pushes as the push SDK keeps them once delivered: a top news and a price limit hit.
        main.getSharedPreferences("elronex", Context.MODE_PRIVATE).edit().putString("notifications",
            """[{"id":"1","title":"TOP-NEWS: DAX schliesst fester","text":"Der Leitindex legt zu.","createdAt":${System.currentTimeMillis() - 60000},"customData":{"action":"NewsDetail.9001"}},
                {"id":"2","title":"Kurslimit erreicht: Bayer AG","text":"Bayer AG ist über 30,00 EUR gestiegen.","createdAt":${System.currentTimeMillis()},"customData":{"action":"LimitsDetail.DE000BAY0017"}}]""").commit()
        alerts(main, 0)
        val inbox = UserSteps.shown<SolreMexOverviewFragment>(main)
        val shown = texts(inbox.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("TOP-NEWS: DAX schliesst fester", "Kurslimit erreicht: Bayer AG")))
        // Without the limits chip, only the news push stays.
        UserSteps.tap(inbox.requireView(), "Limits", 500)
        assertFalse(texts(inbox.requireView()).toString(), "Kurslimit erreicht: Bayer AG" in texts(inbox.requireView()))
        assertTrue("TOP-NEWS: DAX schliesst fester" in texts(inbox.requireView()))
        // A tapped push opens the article it names.
        UserSteps.tap(inbox.requireView(), "TOP-NEWS: DAX schliesst fester", 3000)
        val detail = UserSteps.shown<news.detail.NewsDetailMainFragment>(main)
        val web = UserSteps.views(detail.selectedFragment!!.requireView()).filterIsInstance<android.webkit.WebView>().single()
        val article = org.robolectric.Shadows.shadowOf(web).lastLoadDataWithBaseURL?.data
        assertTrue(article, article!!.contains("Der DAX gewinnt zum Handelsschluss deutlich."))
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp") // a phone's screen: the results below the search banner
    fun aLimitAlertOnAShareIsAddedEditedAndDeletedBesideItsNewsAlert() {
        val main = AppStart.mainScreen()
        AppStart.logIn(main, "carl@example.de")
        alerts(main, 2)
        UserSteps.shown<LimitAndNewsAlertsFragment>(main)
        // The toolbar's alerts button searches the share, whose detail offers its alerts sheet.
        main.binding.toolbar.menu.performIdentifierAction(R.id.toolbar_alerts, 0)
        AppStart.idle(1000)
        UserSteps.shown<PartnerSearchFragment>(main).binding!!.searchField.setText("bayer")
        AppStart.idle(3000)
        UserSteps.tap(UserSteps.shown<PartnerSearchFragment>(main).requireView(), "Bayer AG", 3000)
        main.binding.toolbar.menu.performIdentifierAction(R.id.toolbar_alerts, 0)
        AppStart.idle(2000)
        approvePushes(main)
        val sheet = UserSteps.shown<SolreMexBottomSheetFragment>(main)
        val form = sheet.binding!!
        form.titleLabel.performClick()
        // The expiry date is picked in the date picker, and the form shows it.
        form.inputOne.performClick()
        val chosen = pick(2)
        assertEquals(chosen, form.inputOne.text.toString())
        form.inputTwo.setText("30")
        form.cancelButton.performClick()
        AppStart.idle(3000)
        assertTrue(texts(form.listView).toString(), texts(form.listView).any { it.startsWith("Limit 30") })
        // A tap on the limit edits it in the dialog, with the expiry the server keeps.
        UserSteps.tap(form.listView, texts(form.listView).first { it.startsWith("Limit 30") }, 500)
        val edit = ShadowDialog.getLatestDialog() as AlertDialog
        val expiry = edit.findViewById<EditText>(R.id.lastPurchaseDate)!!
        assertEquals(chosen, expiry.text.toString())
        expiry.performClick() // the dialog's own picker changes it
        assertEquals(pick(3), expiry.text.toString())
        edit.findViewById<EditText>(R.id.limit_value)!!.setText("32,5")
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.idle(3000)
        assertTrue(texts(form.listView).toString(), texts(form.listView).any { it.startsWith("Limit 32") })
        // The share's news alert is switched on too.
        form.switchTwo.performClick()
        // Back on the PUSHES tab, the alerts list shows the share with its news alert and limit.
        sheet.dismiss()
        UserSteps.bottomTab(main, R.id.bottom_nav_home)
        alerts(main, 2)
        val list = UserSteps.shown<LimitAndNewsAlertsFragment>(main)
        assertTrue(texts(list.requireView()).toString(), "Bayer AG" in texts(list.requireView()))
        assertTrue(texts(list.requireView()).toString(), texts(list.requireView()).any { it.startsWith("News, Kurs: 32") })
        // A long press on the sheet's limit offers its removal, which asks once more.
        UserSteps.tap(list.requireView(), "Bayer AG", 3000)
        val again = UserSteps.shown<SolreMexBottomSheetFragment>(main)
        UserSteps.find(again.binding!!.listView, texts(again.binding!!.listView).first { it.startsWith("Limit 32") })!!
            .let { generateSequence(it) { v -> v.parent as? android.view.View }.first { v -> v.isLongClickable } }.performLongClick()
        AppStart.idle(500)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.buttonRemove).performClick()
        AppStart.idle(500)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.idle(3000)
        assertFalse(texts(again.binding!!.listView).toString(), texts(again.binding!!.listView).any { it.startsWith("Limit") })
    }
}
