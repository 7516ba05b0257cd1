package app.actions

import com.google.gson.Gson
import de.oblefen.net.data.model.BisonCredentials

/**
 * Keeps the Bison login (user name and client token) in the preferences under
 * "pref_key_credentials", encrypted with the StringCipher like the other stored credentials.
 */
class BisonCredentialsStore(private val prefs: PrefsStore, private val cipher: StringCipher) {

    fun saveCredentials(credentials: BisonCredentials) =
        prefs.putString(KEY, cipher.encrypt(Gson().toJson(credentials)))

    /** The stored credentials, or null when none are stored. */
    fun loadCredentials(): BisonCredentials? {
        val stored = prefs.getString(KEY, "")
        if (stored.isEmpty()) return null
        return Gson().fromJson(cipher.decrypt(stored), BisonCredentials::class.java)
    }

    private companion object {
        const val KEY = "pref_key_credentials"
    }
}
