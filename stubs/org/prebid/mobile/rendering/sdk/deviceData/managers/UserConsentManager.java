// Stand-in for Prebid Mobile's (not served) consent reader: keeps the IAB consent values the app's preferences hold.
package org.prebid.mobile.rendering.sdk.deviceData.managers;

import android.content.SharedPreferences;
import java.util.HashMap;
import java.util.Map;

public class UserConsentManager {
    private final Map<String, Object> values = new HashMap<>();

    /** Called when a preference changes: an IAB key's new value is taken over. */
    public void b(SharedPreferences preferences, String key) {
        if (key == null || !key.startsWith("IAB")) return;
        Object value = preferences.getAll().get(key);
        if (value == null) values.remove(key); else values.put(key, value);
    }

    public Object get(String key) { return values.get(key); }
}
