// Stand-in for Firebase Remote Config (not served here): nothing is fetched, so every value is the default the app set,
// unless the console serves one (serve: the start command's key=value).
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> served = new HashMap<>();
    private final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    private final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient(this::putDefaults);
    private long minimumFetchIntervalInSeconds = 12 * 60 * 60;

    private FirebaseRemoteConfig() {}

    public static FirebaseRemoteConfig getInstance() { return INSTANCE; }

    public synchronized Task<Void> setDefaultsAsync(Map<String, ?> values) {
        for (Map.Entry<String, ?> e : values.entrySet()) {
            defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Values the console serves: they stand over the defaults. */
    public synchronized void serve(Map<String, String> values) { served.putAll(values); }

    /** The background executor the settings are applied on. */
    public Executor getExecutor() { return executor; }

    /** The application's context (the real SDK takes it from the Firebase app). */
    public Context getContext() { return ActivityThread.currentApplication(); }

    /** The cache whose values stand when nothing was fetched. */
    public ConfigCacheClient getDefaultConfigsCache() { return defaultConfigsCache; }

    public synchronized void setMinimumFetchIntervalInSeconds(long seconds) { minimumFetchIntervalInSeconds = seconds; }

    public synchronized long getMinimumFetchIntervalInSeconds() { return minimumFetchIntervalInSeconds; }

    private synchronized void putDefaults(Map<String, String> values) { defaults.putAll(values); }

    /** No server: the defaults stay the active values, and nothing new was activated. */
    public Task<Boolean> fetchAndActivate() { return Tasks.forResult(false); }

    public synchronized String getString(String key) {
        String value = served.containsKey(key) ? served.get(key) : defaults.get(key);
        return value == null ? DEFAULT_VALUE_FOR_STRING : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim().toLowerCase();
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    /** getString under the short name some callers use. */
    public String g(String key) { return getString(key); }

    /** getLong under the short name some callers use. */
    public long f(String key) { return getLong(key); }
}
