/*
 * A one-argument callback for the settings screen that chooses its action by the id given at
 * construction. Id 0 shows the stored preferred-exchange name as that preference's summary. Every
 * other id refreshes the start-page options. Both branches return Unit.
 */
package app.settings;

import androidx.preference.Preference;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PreferenceSummaryAction implements Function1 {
    public final int $r8$classId;
    public final SettingsFragment fragment;

    public PreferenceSummaryAction(SettingsFragment settingsFragment, int i) {
        this.$r8$classId = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                // If the preference is not on the current screen, findPreference returns null and
                // the summary update is skipped.
                Preference preference = settingsFragment.findPreference("pref_key_preferred_exchange");
                if (preference != null) {
                    // When no name is stored, the summary becomes the empty string.
                    preference.setSummary(settingsFragment.getPreferences().getString("pref_key_preferred_exchange_name", ""));
                }
                return Unit.INSTANCE;
            default:
                this.fragment.updateStartPageOptions();
                return Unit.INSTANCE;
        }
    }
}
