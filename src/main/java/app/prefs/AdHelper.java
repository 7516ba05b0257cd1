package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The app's default preferences, where consent tools keep the IAB consent keys (IABTCF_..., IABGPP_...). */
public final class AdHelper {
    private AdHelper() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
