/*
 * Handles SharedPreferences changes according to kind. Kind 0 debounces changes to four IAB TCF
 * keys for a SessionController through its main handler. Any other kind forwards every change to
 * the UserConsentManager's b.
 */
package app.consent;

import android.content.SharedPreferences;
import android.os.Handler;

import app.parcel.TaskRunnable;

import org.prebid.mobile.rendering.sdk.deviceData.managers.UserConsentManager;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final Object target;

    public PreferenceChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        switch (this.kind) {
            case 0:
                SessionController sessionController = (SessionController) this.target;
                // Re-evaluate consent one second after the last IAB TCF change.
                if (!(str == null || (!str.equals("IABTCF_TCString") && ((!str.equals("IABTCF_PurposeConsents")) && (!str.equals("IABTCF_VendorConsents"))) && (!str.equals("IABTCF_PolicyVersion"))))) {
                    // Removing the previously posted runnable before posting the new one means a
                    // burst of writes, e.g. all four keys within a second, runs TaskRunnable 16
                    // only once.
                    if (sessionController.consentInfo != null) {
                        sessionController.mainHandler.removeCallbacks(sessionController.consentInfo);
                    }
                    Handler handler = sessionController.mainHandler;
                    TaskRunnable taskRunnable = new TaskRunnable(16, sessionController, sharedPreferences);
                    sessionController.consentInfo = taskRunnable;
                    handler.postDelayed(taskRunnable, 1000L);
                    return;
                }
                return;
            default:
                ((UserConsentManager) this.target).b(sharedPreferences, str);
                return;
        }
    }
}
