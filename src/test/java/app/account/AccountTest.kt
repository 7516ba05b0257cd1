/*
 * Robolectric tests that drive the app from a fresh main screen the way a user would: tapping
 * drawer rows and preferences, filling bottom-sheet forms and touching buttons. They then check
 * the results in PrefsStore, in services taken from Koin, in the AppStart test server's users and
 * mailed links, and in the views. After every simulated step, AppStart.idle runs posted and
 * background work before anything is asserted. Private helpers shared by the tests open a drawer
 * row, register a browser, replay a nested scroll, seed a server account and log in. Tests that
 * change process-wide state (night mode, Remote Config defaults) restore it in finally blocks.
 */
package app.account

import android.view.View
import androidx.core.view.GravityCompat
import app.actions.PrefsStore
import app.settings.SettingsFragment
import de.oblefen.net.R
import de.oblefen.net.loading.AppStart
import de.oblefen.net.solremex.UserSteps
import de.oblefen.net.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import account.deletion.BiometricDialog
import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import androidx.preference.TwoStatePreference
import app.actions.PushAlertManager
import com.google.android.material.appbar.AppBarLayout
import instrument.detail.ExchangesFragment
import account.deletion.DeleteAccountBottomSheet
import android.view.MotionEvent
import de.oblefen.net.depots.PasswordCreateBottomSheetFragment
import org.junit.Assert.assertFalse
import app.actions.StringCipher
import com.google.gson.JsonObject
import androidx.core.view.children
import app.onboarding.OnboardingFragment
import app.onboarding.OnboardingSelectionFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import androidx.core.view.ViewCompat
import app.click.UsernoteZeroBottomSheet
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.oblefen.net.depots.DepotDetailFragment2
import de.oblefen.net.depots.DepotsUi
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.repository.UserApiRepository
import kotlinx.coroutines.runBlocking
import android.content.DialogInterface
import android.widget.EditText
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Account, settings and onboarding, reached from the main screen as a user does. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Returns the view showing [text] under root and throws if there is none, so tests also call
     * it just to assert that a text is visible. The failure message carries UserSteps.texts(root),
     * showing what was on screen instead.
     */
    private fun shown(root: View, text: String): View = checkNotNull(UserSteps.find(root, text)) { "no '$text' in ${UserSteps.texts(root)}" }

    /** Opens the drawer, expands its groups and taps the row titled [text]. */
    private fun tapDrawer(main: MainActivity, text: String) {
        // Passing false skips the animation, so the drawer is open at once, without idling for it
        // to finish.
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        val list = main.binding.drawerList
        // Every group is expanded so that its child rows exist as list items; rows of a collapsed
        // group would never be found by the search below.
        for (g in 0 until list.expandableListAdapter.groupCount) list.expandGroup(g)
        AppStart.idle(300)
        // The drawer scrolls: a row further down is brought on screen first.
        val label = (0 until list.count).firstNotNullOf { p ->
            list.setSelection(p)
            // Each setSelection needs a short idle before the search, so the list lays out the
            // rows around position p.
            AppStart.idle(50)
            // firstNotNullOf stops at the first position whose laid-out rows contain the text, and
            // throws NoSuchElementException if no position does.
            UserSteps.find(list, text)
        }
        // The match may be a TextView nested inside the row; walking up the parents to the list's
        // direct child gives the row view that getPositionForView accepts.
        val row = generateSequence(label) { it.parent as? View }.first { it.parent === list }
        val position = list.getPositionForView(row)
        // performItemClick calls the list's click handling with the row's position and id, as a
        // tap would, without sending touch events.
        list.performItemClick(row, position, list.getItemIdAtPosition(position))
        AppStart.idle(500)
    }

    /** A browser on the device, for the web pages the app opens. */
    private fun addBrowser(main: MainActivity) {
        // An https ACTION_VIEW intent needs an activity that resolves it. This component is
        // registered with a VIEW/DEFAULT/BROWSABLE filter for https, so the app's web-page intents
        // have a target and show up in shadowOf(application).nextStartedActivity.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(main.packageManager).addActivityIfNotPresent(browser)
        shadowOf(main.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("https")
        })
    }

    /** The content scrolls down by 40 px, as a list tells its coordinator; returns the bottom bar's offset then. */
    private fun scrolled(main: MainActivity): Float {
        val content = main.findViewById<View>(R.id.main_detail_container)
        // The start must come first, because CoordinatorLayout passes onNestedPreScroll only to
        // behaviors that accepted the nested scroll.
        main.binding.coordinatorLayout.onStartNestedScroll(content, content, View.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
        // dy = 40 scrolls the content down. The IntArray(2) receives the consumed x and y, which
        // are not read. A positive translationY means the bar has moved off screen; 0f means it
        // stayed where it was.
        main.binding.coordinatorLayout.onNestedPreScroll(content, 0, 40, IntArray(2), ViewCompat.TYPE_TOUCH)
        return main.binding.bottomBar.translationY
    }

    /**
     * Changes several settings through their rows and checks each effect: the stored exchange and
     * its summary, the push subscription, the hiding flags and dark mode on the activity shown
     * afterwards.
     */
    @Test
    fun settingsChangeWhatTheyName() {
        val main = AppStart.mainScreen()
        // Checked before any setting changes, so the later assertEquals(0f, scrolled(shown)) shows
        // that switching hiding off made the difference, not that the bar never moved.
        assertTrue(scrolled(main) > 0f) // the bottom bar hides while the content scrolls
        // Switching dark mode can recreate the activity; recording each new MainActivity lets the
        // checks use the instance on screen instead of the old main.
        val created = ArrayList<MainActivity>()
        // Only onActivityCreated does anything; the other callbacks are empty because the
        // interface requires them.
        main.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) { if (a is MainActivity) created.add(a) }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
        tapDrawer(main, main.getString(R.string.action_settings))
        // The cast fails the test if the drawer row did not make the settings page the current
        // fragment.
        val settings = main.navigator.getCurrentFragment() as SettingsFragment
        // It covers the overview with the design's background, its titles readable on it (light here, dark below).
        fun readable(page: SettingsFragment) = android.graphics.Color.luminance((page.requireView().background as android.graphics.drawable.ColorDrawable).color) -
            android.graphics.Color.luminance((shown(page.requireView(), main.getString(R.string.settings_dark_mode)) as android.widget.TextView).currentTextColor)
        // readable() subtracts the luminance of the dark-mode title's text colour from the
        // luminance of the page background. For example, a white background (1.0) with near-black
        // text (about 0.0) gives about 1.0, which passes > 0.5. The dark check below needs < -0.5,
        // meaning a dark background with light text.
        assertTrue(readable(settings) > 0.5f)
        // scrollToPreference brings the row into the list so its title view exists. The title's
        // first clickable ancestor is the preference row, which is clicked as a finger would click
        // it.
        fun tap(key: String, title: Int) {
            settings.scrollToPreference(key)
            AppStart.idle(300)
            generateSequence(shown(settings.requireView(), main.getString(title))) { it.parent as? View }.first { it.isClickable }.performClick()
            AppStart.idle(500)
        }
        // Taken from the same Koin graph the app uses, so values written by the settings page are
        // read back here.
        val prefs = GlobalContext.get().get<PrefsStore>()
        // The preferred exchange: switched on, then picked from the exchanges list.
        tap("pref_key_use_preferred_exchange", R.string.settings_use_preferred_exchange)
        // This row navigates to ExchangesFragment. Choosing an entry there stores the exchange's
        // short code under the key and shows the exchange's name as the row's summary; both are
        // checked below.
        tap("pref_key_preferred_exchange", R.string.settings_preferred_exchange)
        val exchanges = main.navigator.getCurrentFragment() as ExchangesFragment
        shown(exchanges.requireView(), "Tradegate").performClick()
        AppStart.idle(500)
        assertEquals("TGT", prefs.getString("pref_key_preferred_exchange", ""))
        assertEquals("Tradegate", settings.findPreference<Preference>("pref_key_preferred_exchange")!!.summary)
        // Push notifications subscribe the device to the push channel.
        tap("pref_key_push_notification_enabled", R.string.settings_push)
        // (A device already subscribed to the channel starts with the switch on; then it goes off and on.)
        if (!settings.findPreference<TwoStatePreference>("pref_key_push_notification_enabled")!!.isChecked) tap("pref_key_push_notification_enabled", R.string.settings_push)
        // The subscription state is read from the same Koin PushAlertManager the settings switch
        // drives.
        val pushes = GlobalContext.get().get<PushAlertManager>()
        val end = System.currentTimeMillis() + 3000 // the subscription runs in the background
        // Polls in 100 ms idles for up to 3000 ms and ends early once subscribed; the assert after
        // the loop reports a timeout.
        while (!pushes.isSubscribed() && System.currentTimeMillis() < end) AppStart.idle(100)
        assertTrue(pushes.isSubscribed())
        // The toolbar and the bottom bar stay when scrolling, and night mode switches the theme at once.
        tap("pref_key_hide_toolbar_when_scrolling", R.string.settings_hide_toolbar)
        tap("pref_key_hide_bottom_navigation_when_scrolling", R.string.settings_hide_bottom_navigation)
        // Dark mode changes AppCompatDelegate's process-wide default night mode. The finally block
        // puts it back to follow-system so later tests do not start in night mode.
        try {
            tap("pref_key_dark_mode", R.string.settings_dark_mode)
            AppStart.idle(1000)
            // created is empty if the switch recreated nothing; in that case the original main is
            // the activity checked.
            val shown = created.lastOrNull() ?: main
            // UI_MODE_NIGHT_MASK keeps only the night bits of uiMode, so other UI mode bits cannot
            // affect the comparison.
            assertEquals(Configuration.UI_MODE_NIGHT_YES, shown.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
            (shown.navigator.getCurrentFragment() as SettingsFragment).run { scrollToPreference("pref_key_dark_mode"); AppStart.idle(300); assertTrue(readable(this) < -0.5f) }
            // Scroll flags of 0 mean the toolbar no longer collapses with the content.
            assertEquals(0, (shown.binding.toolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags)
            // With hiding off, the same 40 px scroll now leaves the bottom bar in place.
            assertEquals(0f, scrolled(shown))
            // With the bar fixed, the content is padded by the bar's full height, so its end is
            // not covered by the bar.
            assertEquals(shown.binding.bottomBar.height, shown.findViewById<View>(R.id.main_detail_container).paddingBottom)
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    /** The settings' last row, at the list's end, stands clear of the ZERO button: a finger there reaches the row, not the button. */
    @Test
    fun settingsLastRowStandsClearOfTheZeroButton() {
        val main = AppStart.mainScreen()
        tapDrawer(main, main.getString(R.string.action_settings))
        val settings = main.navigator.getCurrentFragment() as SettingsFragment
        // Scrolled to its end, as a finger does: the toolbar goes.
        main.binding.appBarLayout.setExpanded(false, false)
        // 10000 px goes past the end of the list, and the list stops at its end.
        settings.listView.scrollBy(0, 10000)
        AppStart.idle(300)
        // Walks up from the biometric title to the list's direct child, so the whole row's bounds
        // are compared, not only its title's.
        val row = generateSequence(shown(settings.requireView(), main.getString(R.string.settings_biometric))) { it.parent as? View }.first { it.parent === settings.listView }
        // Global visible rects are in window coordinates, so views under different parents can be
        // compared.
        fun rect(v: View) = android.graphics.Rect().also { v.getGlobalVisibleRect(it) }
        assertFalse(android.graphics.Rect.intersects(rect(row), rect(main.binding.zeroButton)))
        // The touch lands on the row's area, and the check after it expects the settings page
        // still to be the current fragment.
        UserSteps.touch(row)
        AppStart.idle(500)
        assertTrue(main.navigator.getCurrentFragment() is SettingsFragment)
    }

    /** A web account on the server, as a confirmed registration leaves it. */
    private fun serverUser(email: String, password: String, id: Int) {
        // The server's user map is keyed by the encrypted address, and it stores the address and
        // password encrypted too. Later lookups use a new StringCipher, so encrypt must give the
        // same output for the same input.
        val cipher = StringCipher()
        AppStart.server.users[cipher.encrypt(email)] = JsonObject().apply {
            addProperty("UserID", id); addProperty("EMail", cipher.encrypt(email)); addProperty("Password", cipher.encrypt(password))
        }
    }

    /** Opens the login form from the drawer, types the credentials and taps its login button. */
    private fun logIn(main: MainActivity, email: String, password: String): BiometricDialog {
        tapDrawer(main, main.getString(R.string.drawer_login))
        // The login sheet is looked up by its tag; the cast fails the test if it is not a
        // BiometricDialog.
        val dialog = main.supportFragmentManager.findFragmentByTag("LoginBottomSheetFragment") as BiometricDialog
        dialog.loginBinding!!.emailInput.setText(email)
        dialog.loginBinding!!.passwordInput.setText(password)
        // The sheet's submit button carries the same R.string.drawer_login text as the drawer row.
        shown(dialog.requireView(), main.getString(R.string.drawer_login)).performClick()
        // 3000 ms leaves time for the round trip to the test server.
        AppStart.idle(3000)
        return dialog
    }

    /**
     * Logs in with a seeded server account, then logs out through the drawer and checks that the
     * old refresh token is refused.
     */
    @Test
    fun loginFromTheDrawerAgainstTheServerThenLogout() {
        val main = AppStart.mainScreen()
        serverUser("anna@example.de", "geheim123", 7)
        logIn(main, "anna@example.de", "geheim123")
        assertTrue(main.userManager().isLoggedIn())
        // Captured before logout. The server must refuse it afterwards, which shows that logging
        // out reached the server and did not only clear local state.
        val refresh = main.userManager().tokens.refreshToken
        // The same drawer entry, renamed, logs out again, and the server no longer refreshes the session.
        tapDrawer(main, main.getString(R.string.switch_to_day_mode))
        AppStart.idle(1000)
        assertEquals(false, main.userManager().isLoggedIn())
        assertTrue(runBlocking { GlobalContext.get().get<UserApiRepository>().refreshAccessToken(refresh) } is Result.Error)
    }

    /**
     * Follows the Google sign-in from the drawer row through the test server's sign-in page and
     * back into the app through its link.
     */
    @Test
    fun googleSignInFromTheDrawerLogsInThroughTheSignInPage() {
        val main = AppStart.mainScreen()
        addBrowser(main)
        tapDrawer(main, main.getString(R.string.login_with_google))
        // The browser registered above makes the sign-in intent resolve, so its URL can be read
        // from the recorded intent.
        val page = shadowOf(main.application).nextStartedActivity.data.toString() // the sign-in page, with the PKCE challenge
        // The browser's part: the page signs in and redirects to the app's link, which reaches the running main screen.
        val http = java.net.URL(page).openConnection() as java.net.HttpURLConnection
        // Redirects are not followed, so the Location header can be read: it holds the app link
        // the browser would open.
        http.instanceFollowRedirects = false
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(http.getHeaderField("Location")))
        // onNewIntent is protected on Activity, so it is called reflectively to deliver the link
        // to the running main screen.
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, main, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, link))
        AppStart.idle(3000)
        assertTrue(main.userManager().isLoggedIn())
        // The sign-in leaves an account under signin.SignInService.DEFAULT_ACCOUNT on the server.
        assertTrue(AppStart.server.users.containsKey(signin.SignInService.DEFAULT_ACCOUNT))
        // The session is logged in as after an e-mail login: the drawer offers logout and account deletion.
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        for (g in 0 until main.binding.drawerList.expandableListAdapter.groupCount) main.binding.drawerList.expandGroup(g)
        AppStart.idle(300)
        shown(main.binding.drawerList, main.getString(R.string.switch_to_day_mode))
        shown(main.binding.drawerList, main.getString(R.string.delete_account_button))
    }

    /**
     * Requests a reset mail for an unknown address and then for a known one, sets a new password
     * through the mailed link, and logs in with it.
     */
    @Test
    fun forgotPasswordMailsAResetLinkForAKnownAddressWhoseNewPasswordLogsIn() {
        val main = AppStart.mainScreen()
        serverUser("emil@example.de", "alt12345", 10)
        tapDrawer(main, main.getString(R.string.drawer_login))
        val login = main.supportFragmentManager.findFragmentByTag("LoginBottomSheetFragment") as BiometricDialog
        // Opens the forgot-password dialog from the login sheet, types the address and confirms,
        // then idles 2000 ms for the server's answer.
        fun ask(email: String) {
            shown(login.requireView(), main.getString(R.string.p10_forgot_password)).performClick()
            AppStart.idle(300)
            // The latest dialog is the forgot-password AlertDialog; its field is
            // R.id.input_edit_text.
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            dialog.findViewById<EditText>(R.id.input_edit_text)!!.setText(email)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            AppStart.idle(2000)
        }
        // The unknown address comes first: its toast shows the server's refusal, and the login
        // sheet stays open for the second request.
        ask("niemand@example.de")
        assertEquals("E-Mail konnte nicht versendet werden. Zu dieser E-Mail-Adresse gibt es kein Konto.", ShadowToast.getTextOfLatestToast())
        ask("emil@example.de")
        assertEquals("Bitte überprüfen Sie jetzt Ihre E-Mails.", ShadowToast.getTextOfLatestToast())
        // The mailed link's page takes the new password; the form then logs in with it.
        java.net.URL(AppStart.server.mailedLinks.last() + "?password=neu12345").readText()
        // The same login sheet is reused, since the forgot-password dialog leaves it added.
        login.loginBinding!!.emailInput.setText("emil@example.de")
        login.loginBinding!!.passwordInput.setText("neu12345")
        shown(login.requireView(), main.getString(R.string.drawer_login)).performClick()
        AppStart.idle(3000)
        assertTrue(main.userManager().isLoggedIn())
    }

    /**
     * A wrong password keeps the login sheet open, shows the server's message on the password
     * field, and leaves the user logged out.
     */
    @Test
    fun wrongPasswordShowsTheServersErrorInTheOpenForm() {
        val main = AppStart.mainScreen()
        serverUser("bert@example.de", "richtig123", 8)
        val dialog = logIn(main, "bert@example.de", "falsch123")
        // The sheet is still added after the failed attempt.
        assertTrue(dialog.isAdded)
        assertEquals("E-Mail oder Passwort falsch.", dialog.loginBinding!!.passwordLayout.error)
        assertEquals(false, main.userManager().isLoggedIn())
    }

    /**
     * Registers from the login sheet, confirms the account through the mailed link, and waits for
     * the app to log the new account in.
     */
    @Test
    fun registerFromTheLoginFormThenTheConfirmedAccountLogsIn() {
        val main = AppStart.mainScreen()
        tapDrawer(main, main.getString(R.string.drawer_login))
        val login = main.supportFragmentManager.findFragmentByTag("LoginBottomSheetFragment") as BiometricDialog
        // The address is typed only in the login form; the register sheet takes it over from
        // there.
        login.loginBinding!!.emailInput.setText("carla@example.de")
        shown(login.requireView(), main.getString(R.string.register_link)).performClick()
        AppStart.idle(500)
        val sheet = main.supportFragmentManager.findFragmentByTag("PasswordCreateBottomSheetFragment") as PasswordCreateBottomSheetFragment
        val form = sheet.binding!!
        // Both fields get the same value, and the server account created below holds exactly that
        // value, encrypted, as its password.
        form.buyingPriceInput.setText("sicher123")
        form.quoteInput.setText("sicher123")
        // The terms box is ticked by a click, as a user would tick it.
        form.termsCheckBox.performClick()
        shown(sheet.requireView(), main.getString(R.string.register_link)).performClick()
        AppStart.idle(2000)
        // The !! fails the test if no account was created under the encrypted address.
        val account = AppStart.server.users[StringCipher().encrypt("carla@example.de")]!!
        assertEquals(StringCipher().encrypt("sicher123"), account.get("Password").asString)
        assertEquals(main.getString(R.string.loginEmailSentMessage, "carla@example.de"), form.statusView.text.toString())
        // The sheet waits for the link of the confirmation mail ("E-Mail erneut senden" mails another), opened in the
        // browser, then signs the new account in as an e-mail login does.
        assertEquals(false, main.userManager().isLoggedIn())
        // The repository call must succeed for an address that is registered but not yet
        // confirmed; the link opened next is then the one from the mail it sends.
        assertTrue(runBlocking { GlobalContext.get().get<UserApiRepository>().sendRegistrationMail("carla@example.de") } is Result.Success<*>)
        java.net.URL(AppStart.server.mailedLinks.last()).readText()
        // AppStart.until waits up to 12000 ms for loggedInState to become true. 12 s covers at
        // least two of the 5 s polls.
        AppStart.until(12000) { main.viewModel.loggedInState.value?.takeIf { it } } // it asks the server every 5 s
        assertTrue(main.userManager().isLoggedIn())
    }

    /**
     * Holds the delete button in the drawer's account-deletion sheet and checks that the server
     * account is gone and the user is logged out.
     */
    @Test
    fun deleteAccountFromTheDrawerByHoldingItsButton() {
        val main = AppStart.mainScreen()
        serverUser("dora@example.de", "geheim123", 9)
        logIn(main, "dora@example.de", "geheim123")
        tapDrawer(main, main.getString(R.string.delete_account_button))
        val sheet = main.supportFragmentManager.findFragmentByTag("DeleteAccountBottomSheet") as DeleteAccountBottomSheet
        val button = sheet.buttonBinding!!.actionButton
        // Only ACTION_DOWN is sent, at (1, 1) with no UP, so the button stays pressed while the
        // 6000 ms idle lets the time pass.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        AppStart.idle(6000)
        assertFalse(AppStart.server.users.containsKey(StringCipher().encrypt("dora@example.de")))
        assertEquals(false, main.userManager().isLoggedIn())
    }

    /**
     * Sets an opened depot as start page, starts the app again, and resets the start page from the
     * settings.
     */
    @Test
    fun aDepotChosenAsStartPageOpensAtTheNextStartUntilTheSettingsResetIt() {
        val main = AppStart.mainScreen()
        DepotsUi.openNewWebDepot(main, "start@example.de", 2, "Musterdepot 1")
        // The toolbar menu action marks the depot now shown as the start page.
        main.binding.toolbar.menu.performIdentifierAction(R.id.action_set_start_page, 0)
        // A second mainScreen stands for the next app start, so the choice has to last across it.
        val next = AppStart.mainScreen()
        val end = System.currentTimeMillis() + 5000 // the start page opens once the start's work is done
        // Polls in 100 ms idles for up to 5000 ms until the depot detail page is current.
        while (next.navigator.getCurrentFragment() !is DepotDetailFragment2 && System.currentTimeMillis() < end) AppStart.idle(100)
        assertEquals("Musterdepot 1", (next.navigator.getCurrentFragment() as DepotDetailFragment2).depotName)
        // The settings show it; a tap there resets it.
        tapDrawer(next, next.getString(R.string.action_settings))
        val settings = next.navigator.getCurrentFragment() as SettingsFragment
        val entry = settings.findPreference<Preference>("pref_key_start_page")!!
        assertEquals("Musterdepot 1", entry.summary)
        generateSequence(shown(settings.requireView(), next.getString(R.string.settings_start_page))) { it.parent as? View }.first { it.isClickable }.performClick()
        AppStart.idle(300)
        // After the tap, the summary changes from the depot's name to the unset text.
        assertEquals(next.getString(R.string.depot_start_page_unset), entry.summary)
    }

    /**
     * Shows the usernote sheet from Remote Config defaults, follows its link on one start and
     * closes it on the next.
     */
    @Test
    fun usernoteSheetFromRemoteConfigOpensItsLinkOrCloses() {
        val config = FirebaseRemoteConfig.getInstance()
        // With nothing fetched, Remote Config returns these defaults: the sheet is on, with one
        // variant that has a text, two button labels and a tracking link.
        config.setDefaultsAsync(mapOf("usernote_zero_enabled" to true, "usernote_zero_variants" to
            """[{"title":"Zero","text":"Handeln ab 0 Euro","buttonA":"Ansehen","buttonB":"Später","trackingLink":"https://partner.example/zero"}]"""))
        // The finally block turns the sheet off again, so main screens in other tests do not show
        // it.
        try {
            fun sheet(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("UsernoteZeroBottomSheetFragment") as UsernoteZeroBottomSheet
            val main = AppStart.mainScreen()
            addBrowser(main)
            // The sheet is expected right after start; the cast fails if no fragment has its tag.
            val first = sheet(main)
            shown(first.requireView(), "Handeln ab 0 Euro")
            shown(first.requireView(), "Ansehen").performClick()
            AppStart.idle(500)
            // The tap on the first button opens the tracking link in the browser and closes the
            // sheet.
            assertEquals("https://partner.example/zero", shadowOf(main.application).nextStartedActivity.dataString)
            assertFalse(first.isAdded)
            // A new main screen shows the sheet again; the second button only closes it.
            val second = sheet(AppStart.mainScreen())
            shown(second.requireView(), "Später").performClick()
            AppStart.idle(500)
            assertFalse(second.isAdded)
        } finally {
            config.setDefaultsAsync(mapOf("usernote_zero_enabled" to false))
        }
    }

    /**
     * An empty variants list must not leave the sheet shown, even though the sheet is enabled.
     */
    @Test
    fun usernoteSheetWithoutVariantsClosesItself() {
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(mapOf("usernote_zero_enabled" to true, "usernote_zero_variants" to ""))
        try {
            val main = AppStart.mainScreen()
            // The nullable cast with ?.isAdded == true passes both when no sheet was added and
            // when one was added and then removed itself.
            assertFalse((main.supportFragmentManager.findFragmentByTag("UsernoteZeroBottomSheetFragment") as UsernoteZeroBottomSheet?)?.isAdded == true)
        } finally {
            config.setDefaultsAsync(mapOf("usernote_zero_enabled" to false))
        }
    }

    /**
     * Pages through the onboarding sheet, picks two tabs, and checks each page's heading and the
     * stored choice.
     */
    @Test
    fun onboardingSheetSaysWhatEachPageIsForAndSavesTheChosenTabs() {
        val main = AppStart.mainScreen()
        val sheet = main.supportFragmentManager.findFragmentByTag("OnboardingBottomSheetFragment") as OnboardingFragment
        // Weiter pages through the sheet, each page headed by the line that says what it is for.
        fun line() = sheet.childFragmentManager.findFragmentByTag("f${sheet.binding!!.pager.currentItem}")!!
            .requireView().findViewById<android.widget.TextView>(R.id.v_542).text.toString()
        // Taps the primary button, which moves to the next page, and returns that page's heading.
        fun next(): String {
            sheet.binding!!.primaryButton.performClick()
            AppStart.idle(500)
            return line()
        }
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which
        // line() uses to find the page now shown.
        val lines = mutableListOf(line(), next())
        // single() fails unless there is exactly one selection page among the sheet's child
        // fragments.
        val page = sheet.childFragmentManager.fragments.filterIsInstance<OnboardingSelectionFragment>().single()
        // The page shows its switches across the sheet, and a finger turns two of them on.
        for (choice in page.binding!!.headerLayout.children.filterIsInstance<SwitchMaterial>().filter { it.text == "ETFs" || it.text == "Fonds" }) {
            // Each chosen switch is as wide as the header layout, so it spans the sheet.
            assertEquals(page.binding!!.headerLayout.width, choice.width)
            UserSteps.touch(choice)
        }
        AppStart.idle(300)
        lines += next()
        lines += next()
        // Four headings are collected: the first page's and those of three next() calls, which
        // must match these four strings in order.
        assertEquals(listOf(R.string.onboarding_intro, R.string.onboarding_overview_tabs, R.string.onboarding_depot_tabs, R.string.onboarding_finish).map(main::getString), lines)
        // On the last page the primary button closes the sheet.
        sheet.binding!!.primaryButton.performClick()
        AppStart.idle(500)
        assertFalse(sheet.isAdded)
        val prefs = GlobalContext.get().get<PrefsStore>()
        // The choices are stored in the order they were touched. The first choice becomes the
        // second tab title, at index 1.
        assertEquals(listOf("ETFs", "Fonds"), prefs.getStringArray("pref_key_main_overview_onboarding_user_selection").toList())
        assertEquals("ETFs", prefs.getStringArray("pref_key_main_overview_tab_titles")[1])
    }
}
