/*
 * A no-argument callback for the settings fragment that chooses one of several actions by its
 * construction id. Id 0 hands back the fragment itself. Ids 1 to 3 and 5 change the night mode, 4
 * and 7 mark a notification prompt as pending, and 6 and all other ids set the push-notification
 * switch. Except for id 0, every branch returns Unit.
 */
package app.settings;

import app.actions.ThemeChecker;

import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import kotlin.Unit;

public final class SettingsPreferenceAction implements Function0 {
    public final int $r8$classId;
    public final SettingsFragment fragment;

    public SettingsPreferenceAction(SettingsFragment settingsFragment, int i) {
        this.$r8$classId = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        TwoStatePreference preference;
        switch (this.$r8$classId) {
            case 0:
                // The view-model owner: the fragment itself.
                return this.fragment;
            case 1:
                ((Lazy) this.fragment.lazyServiceA).getValue();
                // Mode 2 is AppCompatDelegate.MODE_NIGHT_YES, which forces the dark theme for the
                // whole app.
                AppCompatDelegate.setDefaultNightMode(2);
                break;
            case 2:
                ((Lazy) this.fragment.lazyServiceA).getValue();
                // Mode 1 is AppCompatDelegate.MODE_NIGHT_NO, which forces the light theme.
                AppCompatDelegate.setDefaultNightMode(1);
                break;
            case 3:
                ((ThemeChecker) ((Lazy) this.fragment.lazyServiceA).getValue()).applyNightMode();
                break;
            case 4:
                // Ids 4 and 7 both set this flag and do nothing else.
                this.fragment.notificationPromptPending = true;
                break;
            case 5:
                ((ThemeChecker) ((Lazy) this.fragment.lazyServiceA).getValue()).applyNightMode();
                break;
            case 6:
                // The cast lets null through, so a missing switch is skipped. A preference of
                // another type under this key would throw ClassCastException.
                preference = (SwitchPreferenceCompat) this.fragment.findPreference("pref_key_push_notification_enabled");
                if (preference != null) {
                    preference.setChecked(false);
                    break;
                }
                break;
            case 7:
                this.fragment.notificationPromptPending = true;
                break;
            default:
                // Any id above 7 ends up here and turns the push switch on, as id 6 turns it off.
                preference = (SwitchPreferenceCompat) this.fragment.findPreference("pref_key_push_notification_enabled");
                if (preference != null) {
                    preference.setChecked(true);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
