package app.core3;

import a.a_2;
import app.ui.binding.EditFormBinding;
import app.ui.binding.ViewListener;

/**
 * Generated two-way listener: copies an input's text back into its binding. The source id names
 * the input (12: the login form's e-mail, 14: the phone input of the edit form).
 */
public final class WrapperAdapter implements ViewListener, prefs.KeyValueStore {
    public final Object binding;
    public final int sourceId;

    public WrapperAdapter(Object binding, int sourceId) {
        this.binding = binding;
        this.sourceId = sourceId;
    }

    /** The recommendation widget's shared instance, made once by the fetch. */
    public static WrapperAdapter instance;

    /** What the instance hands its work to. */
    public Object delegate;

    /** The consent session's settings for origin (an AnalyticsProvider), kept as binding. */
    public WrapperAdapter(Object origin) {
        this(origin, 0);
    }

    /** Consent session action 4: the settings join the application. Nothing is kept per activity. */
    public void attach(android.app.Application app) {
    }

    /** Consent session action 5: the settings leave the application. */
    public void detach(android.app.Application app) {
    }

    /** A holder of kind [sourceId] without a binding; the flag is not used. */
    public WrapperAdapter(int sourceId, boolean flag) {
        this(null, sourceId);
    }

    @Override
    public void g() {
        if (sourceId == 12 && binding instanceof app.ui.binding.DepotFormBinding4) {
            app.ui.binding.DepotFormBinding4 form = (app.ui.binding.DepotFormBinding4) binding;
            // With no state bound yet, the typed value is dropped.
            if (form.state != null) {
                form.state.updateWebUserName(a_2.v(form.emailInput));
            }
        }
        if (sourceId == 14 && binding instanceof EditFormBinding) {
            EditFormBinding form = (EditFormBinding) binding;
            form.setPhoneText(a_2.v(form.phoneInput));
        }
    }

    // Kind 24: the platform storage, a key-value store over the SharedPreferences held as binding.
    // A value stored under another type reads as null; doubles are kept as their raw long bits.

    private android.content.SharedPreferences prefs() {
        return (android.content.SharedPreferences) binding;
    }

    @Override
    public java.util.Set<String> keys() {
        return prefs().getAll().keySet();
    }

    @Override
    public String getString(String key) {
        Object value = prefs().getAll().get(key);
        return value instanceof String ? (String) value : null;
    }

    @Override
    public Boolean getBoolean(String key) {
        Object value = prefs().getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : null;
    }

    @Override
    public Integer getInt(String key) {
        Object value = prefs().getAll().get(key);
        return value instanceof Integer ? (Integer) value : null;
    }

    @Override
    public Long getLong(String key) {
        Object value = prefs().getAll().get(key);
        return value instanceof Long ? (Long) value : null;
    }

    @Override
    public Float getFloat(String key) {
        Object value = prefs().getAll().get(key);
        return value instanceof Float ? (Float) value : null;
    }

    @Override
    public Double getDouble(String key) {
        Long bits = getLong(key);
        return bits != null ? Double.longBitsToDouble(bits) : null;
    }

    @Override
    public void putString(String s, String value) {
        prefs().edit().putString(s, value).apply();
    }

    @Override
    public void putBoolean(String s, boolean z) {
        prefs().edit().putBoolean(s, z).apply();
    }

    @Override
    public void putInt(int i, String s) {
        prefs().edit().putInt(s, i).apply();
    }

    @Override
    public void putLong(String s, long l1) {
        prefs().edit().putLong(s, l1).apply();
    }

    @Override
    public void putFloat(String s, float f1) {
        prefs().edit().putFloat(s, f1).apply();
    }

    @Override
    public void putDouble(String s, double d1) {
        prefs().edit().putLong(s, Double.doubleToRawLongBits(d1)).apply();
    }

    @Override
    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    @Override
    public String state() {
        // A missing or non-string "sp.state" reads as an empty string, as in the in-memory store.
        String state = getString("sp.state");
        return state != null ? state : "";
    }
}
