/*
 * Drives the main screen under Robolectric through its bottom bar, drawer, toolbar badge, feedback
 * actions and incoming links. Each test asserts which fragment the navigator holds or which intent
 * the app starts. Every test first calls AppStart.mainScreen(). The link tests then build a second
 * MainActivity or splash with their own intent. Each step is followed by AppStart.idle with a wait
 * in milliseconds, and the checks read state only after it. Fake apps registered in the shadow
 * package manager give the mail and browser intents an activity to resolve to, so the tests can
 * read them back from the recorded starts.
 */
package de.oblefen.net.ui.activity

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.support.BisonMainFragment
import de.oblefen.net.R
import de.oblefen.net.loading.AppStart
import de.oblefen.net.loading.FastStartActivity
import instrument.detail.MainDetailInstrumentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import news.detail.NewsDetailMainFragment
import overview.MainOverviewFragment

/** The main screen's shell: bottom tabs, drawer entries and the finnet://detail link. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    @Test
    fun bottomTabsOpenTheirScreenAndShowAsSelected() {
        val main = AppStart.mainScreen()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Setting selectedItemId runs the bar's selection listener as a tap would, so the app's
        // navigation code runs without a touch event.
        bar.selectedItemId = R.id.bottom_nav_krypto
        AppStart.idle(3000)
        // Remote config leaves the own crypto list off, so the tab holds the crypto partner's area.
        assertTrue("${main.navigator.getCurrentFragment()}", main.navigator.getCurrentFragment() is BisonMainFragment)
        // The checked menu item is what the bar draws as selected, so this confirms that the bar
        // and the navigator agree.
        assertTrue(bar.menu.findItem(R.id.bottom_nav_krypto).isChecked)
        bar.selectedItemId = R.id.bottom_nav_home
        AppStart.idle(1000)
        assertTrue("${main.navigator.getCurrentFragment()}", main.navigator.getCurrentFragment() is MainOverviewFragment)
        assertTrue(bar.menu.findItem(R.id.bottom_nav_home).isChecked)
    }

    /** The own crypto list, opened again from the tab bar, is the one shown before and counts as the current screen. */
    @Test
    fun cryptoTabReopensItsScreen() {
        val config = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
        // Remote config defaults are set before the main screen is built. The finally block sets
        // the flag back to false even when an assertion fails.
        config.setDefaultsAsync(mapOf("cryptos_tab_enabled" to true))
        try {
            val main = AppStart.mainScreen()
            val bar = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
            // The order is krypto, home, krypto, so the second krypto selection has to reuse the
            // screen from the first.
            for (item in listOf(R.id.bottom_nav_krypto, R.id.bottom_nav_home, R.id.bottom_nav_krypto)) {
                bar.selectedItemId = item
                AppStart.idle(3000)
            }
            val crypto = main.supportFragmentManager.fragments.filterIsInstance<crypto.fragments.CryptoMainFragment>()
            // A count of exactly one shows that reopening added no second CryptoMainFragment. The
            // identity check then ties the navigator to that same object.
            assertEquals(1, crypto.size)
            assertTrue("${main.navigator.getCurrentFragment()}", main.navigator.getCurrentFragment() === crypto.single())
        } finally {
            config.setDefaultsAsync(mapOf("cryptos_tab_enabled" to false))
        }
    }

    @Test
    fun drawerEntriesOpenTheirScreens() {
        val main = AppStart.mainScreen()
        val list = main.binding.drawerList
        fun tap(text: String) {
            // Only rows that are laid out are searched, and first throws NoSuchElementException
            // when no row matches. Rows are matched by either the group or the child text view.
            val row = (0 until list.childCount).map(list::getChildAt).first { r ->
                (r.findViewById<TextView>(R.id.drawer_group_text) ?: r.findViewById<TextView>(R.id.drawer_child_text))?.text == text
            }
            // performItemClick takes the adapter position of the row, not its child index, so
            // getPositionForView converts it.
            val at = list.getPositionForView(row)
            list.performItemClick(row, at, list.getItemIdAtPosition(at))
            AppStart.idle(500)
        }
        main.closeDrawer(true)
        tap(main.getString(R.string.p10_drawer_account))
        // The login row is looked up only after the account row has been tapped.
        tap(main.getString(R.string.drawer_login))
        assertTrue(main.supportFragmentManager.findFragmentByTag("LoginBottomSheetFragment")!!.isAdded)
        tap(main.getString(R.string.drawer_share))
        // nextStartedActivity removes the oldest recorded start from the queue, so each check sees
        // only the start that its own tap caused.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)
        tap(main.getString(R.string.drawer_zero_login))
        assertTrue(main.supportFragmentManager.findFragmentByTag("ZeroLoginFragment")!!.isAdded)
        (main.supportFragmentManager.findFragmentByTag("ZeroLoginFragment") as androidx.fragment.app.DialogFragment).dismiss()
        tap(main.getString(R.string.drawer_watchlist_start_title))
        // Requiring isResumed picks the depots screen that is in front, not one that is still
        // being attached.
        val depots = AppStart.until { main.supportFragmentManager.fragments.filterIsInstance<de.oblefen.net.depots.DepotsMainFragment>().firstOrNull { it.isResumed } }
        assertEquals(main.getString(R.string.drawer_watchlist_start_title), depots.arguments?.getString("startTitle"))
        // The pager shows the watchlist's page, not only its tab.
        AppStart.idle(1000)
        // The pager's first child is the RecyclerView holding its pages. Its first completely
        // visible item is the page on screen, and it must equal the watchlist title's index in
        // tabTitles.
        val pages = depots.binding!!.pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        assertEquals(depots.tabTitles.indexOf(main.getString(R.string.drawer_watchlist_start_title)),
            (pages.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
    }

    /** With an update offered, the toolbar's menu icon draws the badge at its right edge, inside the icon. */
    @Test
    fun updateBadgeShowsOnTheMenuIcon() {
        val main = AppStart.mainScreen()
        main.toolbarState.appUpdateInfo = v4.AppUpdateInfo()
        main.setUpdateAvailable(true)
        val icon = main.toolbarDrawable
        var badgeRight = 0f
        // The Canvas subclass only records drawBitmap calls. badgeRight is overwritten on each
        // call, so it ends as the right edge of the last bitmap drawn.
        icon.draw(object : android.graphics.Canvas() {
            override fun drawBitmap(bitmap: android.graphics.Bitmap, left: Float, top: Float, paint: android.graphics.Paint?) {
                badgeRight = left + bitmap.width
            }
        })
        // For example, an icon 48 wide with a 12-wide badge drawn at left 36 gives 48 and passes.
        // The badge must end exactly at the icon's width.
        assertEquals(icon.bounds.width().toFloat(), badgeRight)
    }

    /** Puts an app on the device whose activity [name] takes [filter]'s intents. */
    private fun install(name: String, filter: IntentFilter) {
        // The package is the class name up to its last dot, so org.example.mail.Compose belongs to
        // org.example.mail.
        val app = ComponentName(name.substringBeforeLast('.'), name)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addActivityIfNotPresent(app)
        // The filter is attached only after the activity is registered, because the filter call
        // names that component.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addIntentFilterForActivity(app, filter)
    }

    @Test
    fun feedbackMailGoesToTheFeedbackAddress() {
        val main = AppStart.mainScreen()
        val app = RuntimeEnvironment.getApplication()
        // This registers a handler for mailto SENDTO intents, so the feedback mail resolves to an
        // activity.
        install("org.example.mail.Compose", IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        main.closeDrawer(true)
        val list = main.binding.drawerList
        val row = (0 until list.childCount).map(list::getChildAt).first { it.findViewById<TextView>(R.id.drawer_group_text)?.text == main.getString(R.string.p10_drawer_feedback_mail) }
        list.performItemClick(row, list.getPositionForView(row), 0)
        AppStart.idle(500)
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        // EXTRA_EMAIL is a string array, and single() also requires exactly one recipient.
        assertEquals("feedback@publisher.example", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(sent.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("Feedback zur App"))
    }

    /** The drawer's feedback question: yes opens the store's rating page, no the feedback mail. */
    @Test
    fun feedbackAnswersLeadToTheStoreRatingOrTheMail() {
        val main = AppStart.mainScreen()
        val app = RuntimeEnvironment.getApplication()
        install("org.example.mail.Compose", IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        install("org.example.browser.Browser", IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http")
        })
        main.closeDrawer(true)
        // Each call taps the drawer's feedback row again, answers the dialog, and returns the
        // intent started next.
        fun answer(button: Int): Intent {
            val list = main.binding.drawerList
            val row = (0 until list.childCount).map(list::getChildAt).first { it.findViewById<TextView>(R.id.drawer_group_text)?.text == main.getString(R.string.drawer_feedback) }
            list.performItemClick(row, list.getPositionForView(row), 0)
            AppStart.idle(500)
            // last() takes the dialog shown most recently, so the second call answers its own
            // dialog and not the first one.
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(button).performClick()
            AppStart.idle(500)
            return shadowOf(app).nextStartedActivity
        }
        // The positive answer opens the store page over http, which resolves to the browser
        // registered above. The negative answer leads to the feedback mail.
        assertEquals("http://play.google.com/store/apps/details?id=com.example.publisher", answer(AlertDialog.BUTTON_POSITIVE).dataString)
        assertEquals("feedback@publisher.example", answer(AlertDialog.BUTTON_NEGATIVE).getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    /** Opens the app with [link] as the system does for a link the manifest claims, and returns the screen it shows. */
    private fun open(link: String): androidx.fragment.app.Fragment? {
        // The BROWSABLE category matches how the system delivers a web link. resolveActivity then
        // checks that the manifest routes this link to MainActivity before the test builds that
        // activity directly.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val handler = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(MainActivity::class.java.name, handler)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        AppStart.idle(12000)
        return main.navigator.getCurrentFragment()
    }

    @Test
    fun webLinksOpenTheirArticleOrInstrument() {
        AppStart.mainScreen()
        // The last path part here starts with the number 9002, which leads to the article.
        val article = open("https://www.publisher.example/nachricht/aktien/9002-bayer-mit-neuer-studie")
        assertTrue("$article", article is NewsDetailMainFragment)
        // A shares path with a name slug opens the instrument, and its base data must carry the
        // matching name.
        val share = open("https://www.publisher.example/aktien/siemens-ag-aktie")
        assertTrue("$share", share is MainDetailInstrumentFragment)
        assertEquals("Siemens AG", (share as MainDetailInstrumentFragment).instrument.baseData.name)
    }

    @Test
    fun aNewsLinkWithoutANumberInItsLastPartLeavesTheStartScreen() {
        AppStart.mainScreen()
        // The same path as above without the number 9002 leaves the navigator on the start screen.
        val screen = open("https://www.publisher.example/nachricht/aktien/bayer-mit-neuer-studie")
        assertTrue("$screen", screen is MainOverviewFragment)
    }

    @Test
    fun detailLinkOpensTheInstrument() {
        AppStart.mainScreen()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("finnet://detail?id=101&type=1"))
        val splash = Robolectric.buildActivity(FastStartActivity::class.java, link).setup().get()
        // The splash shows for at least minSplashMillis of real time before it forwards the link.
        var next = shadowOf(splash).nextStartedActivity
        // Each pass idles the looper for 100 ms and also sleeps 50 ms so that wall-clock time
        // moves on. After 10 seconds the loop gives up and the assertion below sees null.
        val end = System.currentTimeMillis() + 10000
        while (next == null && System.currentTimeMillis() < end) {
            AppStart.idle(100); Thread.sleep(50); next = shadowOf(splash).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // The forwarded intent is handed to a new MainActivity, as the system would start it.
        val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        AppStart.idle(12000)
        // The link carries id 101 and type 1. The detail is expected to show Bayer AG, whose name
        // and link come from the loaded instrument.
        assertTrue("${controller.get().navigator.getCurrentFragment()}", controller.get().navigator.getCurrentFragment() is MainDetailInstrumentFragment)
        // The link gives only id and type: the share names the instrument its Kurs tab loaded.
        assertEquals("Bayer AG\n\nhttps://markets.example/aktien/bayer-ag", (controller.get().navigator.getCurrentFragment() as MainDetailInstrumentFragment).shareObject.shareText)
    }
}
