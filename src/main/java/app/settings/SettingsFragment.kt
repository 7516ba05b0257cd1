package app.settings

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.account.AuthViewModel
import app.actions.FragmentResultForwarder
import app.actions.PreferenceStore
import app.actions.PushAlertManager
import app.actions.ThemeChecker
import app.biometric.BiometricHelper
import app.flow.BaseMainActivity
import de.oblefen.net.R
import de.oblefen.net.data.local.room.dao.MultiActionLambda
import de.oblefen.net.data.model.FactValue
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.data.task.GetDepotUseCase
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * The settings screen: night mode, start page, preferred exchange, push, biometric login, realtime
 * quotes, tips and hiding the bars when scrolling. The preferences live in the app's default
 * preferences file, which PreferenceStore reads.
 */
class SettingsFragment : PreferenceFragmentCompat() {

    @JvmField
    val lazyServiceA: Lazy<ThemeChecker> = inject()
    private val preferenceStore: Lazy<PreferenceStore> = inject()
    val biometricHelper: BiometricHelper by inject()
    val userViewModel: AuthViewModel by inject()
    private val depotViewModel: DepotViewModel2 by lazy { DepotViewModel2(get<GetDepotUseCase>()) }

    /** Set while the system's notification settings are open for the push switch. */
    @JvmField
    var notificationPromptPending = false

    fun getPreferences(): PreferenceStore = preferenceStore.value

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)

        findPreference<SwitchPreferenceCompat>("pref_key_dark_mode")?.setOnPreferenceChangeListener { _, newValue ->
            // 1 switches to night mode, 2 to day mode.
            SettingsPreferenceAction(this, if (newValue == true) 1 else 2).invoke()
            true
        }
        findPreference<SwitchPreferenceCompat>("pref_key_push_notification_enabled")?.setOnPreferenceChangeListener { _, newValue ->
            if (newValue == true && !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                // The switch follows once the user has allowed notifications (see onResume).
                SettingsPreferenceAction(this, 4).invoke()
                startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                )
                false
            } else {
                // The push channel's subscription follows the switch.
                get<PushAlertManager>().setNotificationsEnabled(newValue == true)
                true
            }
        }
        val biometricSwitch = findPreference<SwitchPreferenceCompat>("pref_key_biometric_auth")
        biometricSwitch?.setOnPreferenceChangeListener { _, newValue ->
            if (newValue == true) {
                // The callback keeps the switch on only when the prompt succeeds.
                biometricHelper.authenticate(this, BiometricAuthCallback(biometricSwitch, this), false)
            } else {
                biometricHelper.setEnabled(false)
                true
            }
        }
        findPreference<Preference>("pref_key_preferred_exchange")?.setOnPreferenceClickListener {
            val codes = resources.getStringArray(R.array.preferred_exchange_codes)
            val names = resources.getStringArray(R.array.preferred_exchange_names)
            val exchanges = ArrayList(codes.indices.map {
                FactWrapper(viewType = FactWrapper.VIEW_TYPE_ITEM, factValue = FactValue(key = codes[it], value = names[it]))
            })
            (activity as? BaseMainActivity)?.showExchanges(getString(R.string.action_settings), exchanges)
            true
        }
        findPreference<Preference>("pref_key_start_page")?.setOnPreferenceClickListener {
            userViewModel.userManager.clearStartPage()
            updateStartPageOptions()
            true
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // It opens over the tab's other screens, so it takes the theme's background as they do.
        view.setBackgroundColor(com.google.android.material.color.MaterialColors.getColor(view, android.R.attr.colorBackground))
        // The ZERO button stands over the list's end: the last rows scroll up clear of it.
        listView.clipToPadding = false
        listView.setPadding(listView.paddingLeft, listView.paddingTop, listView.paddingRight, resources.getDimensionPixelSize(R.dimen.zero_button_clearance))
        userViewModel.preferredExchange.observe(viewLifecycleOwner) { PreferenceSummaryAction(this, 0).invoke(it) }
        depotViewModel.liveData.observe(viewLifecycleOwner) { PreferenceSummaryAction(this, 1).invoke(it) }
        activity?.let {
            // The exchange picked in ExchangesFragment comes back as a fragment result.
            it.supportFragmentManager.setFragmentResultListener(
                "ExchangesFragment.FRAGMENT_RESULT_EXCHANGE_REQUEST_KEY",
                viewLifecycleOwner,
                MultiActionLambda(9, it, this).let { onExchange -> FragmentResultForwarder { result -> onExchange(result) } }
            )
        }
        updateStartPageOptions()
        lifecycleScope.launch { DepotOverviewLoader(depotViewModel).load() }
    }

    override fun onResume() {
        super.onResume()
        if (notificationPromptPending) {
            notificationPromptPending = false
            val enabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            // 8 turns the push switch on, 6 leaves it off.
            SettingsPreferenceAction(this, if (enabled) 8 else 6).invoke()
        }
    }

    /**
     * Shows the stored start page; a click resets it. Without one, the entry is disabled.
     */
    fun updateStartPageOptions() {
        val preference = findPreference<Preference>("pref_key_start_page") ?: return
        val userManager = userViewModel.userManager
        val hasStartPage = userManager.getStartPageId() != 0
        preference.isEnabled = hasStartPage
        preference.summary = if (hasStartPage) {
            userManager.preferences.getString("pref_key_start_page_name", "")
        } else {
            getString(R.string.depot_start_page_unset)
        }
    }
}
