package app.actions

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import de.oblefen.net.R

class ThemeChecker(private val settings: PreferenceStore, private val resources: ResourceProvider) {
    
    private val darkModeKey = resources.loadString(R.string.pref_key_dark_mode)

    /**
     * Applies the night mode stored in the settings, or follows the system when none is stored.
     */
    fun applyNightMode() {
        // The contains check matters because getBoolean's false default would otherwise force
        // light mode when the user never picked a mode.
        if(settings.contains(darkModeKey)) {
            val preference = settings.getBoolean(darkModeKey, false)
            if(preference) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }
    /**
     * Returns the stored dark mode setting, or whether the system is in night mode when none is stored.
     */
    fun isDarkMode(): Boolean {
        val configuration = resources.resources.configuration
        // An explicit setting overrides the system. Otherwise only the night bits of uiMode are
        // compared, so other uiMode flags do not affect the result.
        return if(settings.contains(darkModeKey))
            settings.getBoolean(darkModeKey, false)
        else
            configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
