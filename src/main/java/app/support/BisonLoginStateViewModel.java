/*
 * Sets up login form state from saved preferences: the remembered user name, and whether an
 * automatic login should be attempted.
 */
package app.support;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.Observable;
import metadata.loader.LazyInitializerFunction;

public final class BisonLoginStateViewModel extends BisonViewModel {
    public boolean autoLoginEnabled;
    public final MutableLiveData mutableState;
    public final Object resources$delegate;
    public final MutableLiveData state;
    public String userName;

    public BisonLoginStateViewModel() {
        // One MutableLiveData backs both mutableState and state, so a value set through either
        // field is seen through the other.
        MutableLiveData liveData = new MutableLiveData();
        mutableState = liveData;
        state = liveData;
        resources$delegate = com.bumptech.glide.c_2.D(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializerFunction(this, 28));
        // The saved name is only prefilled when auto-login is on; otherwise the field starts
        // empty.
        userName = getCredentialStore().preferences.getBoolean("pref_key_bison_auto_login", false) ? getCredentialStore().preferences.getString("pref_key_bison_user_name", "") : "";
        // All three conditions must hold. For example, auto-login on with a saved name but
        // was-logged-in false gives false.
        autoLoginEnabled = getCredentialStore().preferences.getBoolean("pref_key_bison_auto_login", false) && getCredentialStore().preferences.getBoolean("pref_key_bison_was_logged_in", false) && getCredentialStore().preferences.getString("pref_key_bison_user_name", "").length() > 0;
    }

    /**
     * Property callbacks are discarded, so observers added here get no notifications.
     */
    @Override
    public final void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    }

    @Override
    public final void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    }
}
