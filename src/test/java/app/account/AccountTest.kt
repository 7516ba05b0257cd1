package app.account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import app.actions.PrefsStore
import app.settings.SettingsFragment
import de.oblefen.net.R
import de.oblefen.net.loading.AppStart
import de.oblefen.net.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import account.deletion.BiometricDialog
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

/** Account, settings and onboarding, reached from the main screen as a user does. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shown(root: View, text: String): View =
        views(root).first { it.isShown && (it as? TextView)?.text?.toString() == text }

    /** Opens the drawer, expands its groups and taps the row titled [text]. */
    private fun tapDrawer(main: MainActivity, text: String) {
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        val list = main.binding.drawerList
        for (g in 0 until list.expandableListAdapter.groupCount) list.expandGroup(g)
        AppStart.idle(300)
        val row = generateSequence(shown(list, text)) { it.parent as? View }.first { it.parent === list }
        val position = list.getPositionForView(row)
        list.performItemClick(row, position, list.getItemIdAtPosition(position))
        AppStart.idle(500)
    }

    @Test
    fun settingsOpenFromTheDrawerAndStoreASwitch() {
        val main = AppStart.mainScreen()
        tapDrawer(main, main.getString(R.string.action_settings))
        val settings = main.navigator.getCurrentFragment() as SettingsFragment
        val prefs = GlobalContext.get().get<PrefsStore>()
        generateSequence(shown(settings.requireView(), main.getString(R.string.settings_hide_toolbar))) { it.parent as? View }
            .first { it.isClickable }.performClick()
        AppStart.idle(300)
        assertEquals(false, prefs.getBoolean("pref_key_hide_toolbar_when_scrolling", true))
    }

    @Test
    fun loginFromTheDrawerAgainstTheServerThenLogout() {
        val main = AppStart.mainScreen()
        val cipher = StringCipher()
        AppStart.server.users[cipher.encrypt("anna@example.de")] = JsonObject().apply {
            addProperty("UserID", 7); addProperty("EMail", cipher.encrypt("anna@example.de")); addProperty("Password", cipher.encrypt("geheim123"))
        }
        tapDrawer(main, main.getString(R.string.drawer_login))
        val dialog = main.supportFragmentManager.findFragmentByTag("LoginBottomSheetFragment") as BiometricDialog
        val form = dialog.loginBinding!!
        form.emailInput.setText("anna@example.de")
        form.passwordInput.setText("geheim123")
        form.submitButton.performClick()
        AppStart.idle(3000)
        assertTrue(main.userManager().isLoggedIn())
        // The same drawer entry logs out again.
        tapDrawer(main, main.getString(R.string.drawer_login))
        AppStart.idle(1000)
        assertEquals(false, main.userManager().isLoggedIn())
    }

    @Test
    fun onboardingSheetSavesTheChosenTabs() {
        val main = AppStart.mainScreen()
        val sheet = main.supportFragmentManager.findFragmentByTag("OnboardingBottomSheetFragment") as OnboardingFragment
        sheet.binding!!.primaryButton.performClick()
        AppStart.idle(500)
        val page = sheet.childFragmentManager.fragments.filterIsInstance<OnboardingSelectionFragment>().single()
        val choice = page.binding!!.headerLayout.children.filterIsInstance<SwitchMaterial>().last()
        choice.performClick()
        sheet.binding!!.secondaryButton.performClick()
        AppStart.idle(500)
        val prefs = GlobalContext.get().get<PrefsStore>()
        assertEquals(listOf(choice.text.toString()), prefs.getStringArray("pref_key_main_overview_onboarding_user_selection").toList())
        assertEquals(choice.text.toString(), prefs.getStringArray("pref_key_main_overview_tab_titles")[1])
    }
}
