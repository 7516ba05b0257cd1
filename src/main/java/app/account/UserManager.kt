/*
 * Keeps account state in a PreferenceStore. The app user, the web user and the web login response
 * are stored as Gson JSON strings, next to chart and start-page settings. Reads fall back to an
 * empty User, null or a default enum name when a key is empty. Login state is derived rather than
 * stored: a web user plus a login response counts as logged in, and clearing the web login also
 * resets the biometric flags.
 */
package app.account

import app.actions.DateFormatter
import app.actions.PreferenceStore
import app.biometric.BiometricHelper
import android.util.Log
import com.google.gson.Gson
import de.oblefen.net.data.model.User
import de.oblefen.net.data.model.userApi.LoginResponse
import de.oblefen.net.depots.DepotChartPeriod
import io.ktor.client.plugins.auth.providers.BearerTokens
import chartsettings.ChartPeriod
import chartsettings.ChartTrend

class UserManager(
    val preferences: PreferenceStore,
    val biometricStore: BiometricHelper,
    val dateFormatter: DateFormatter
) {

    /** The same store under the names other parts read it by. */
    val prefs: PreferenceStore get() = preferences
    val settings: PreferenceStore get() = preferences

    val emailPattern: Regex = "[a-zA-Z0-9._+-]+@[a-zA-Z0-9-]+\\.+[a-z.]+".toRegex()

    fun clearStartPage() {
        with(preferences) {
            remove("pref_key_start_page_id")
            remove("pref_key_start_page_type")
            remove("pref_key_start_page_name")
        }
    }

    /**
     * Removes the stored web user, login response and user name. It then disables biometric login,
     * removes the first-enroll marker from the biometric helper's own prefs and resets
     * authenticated.
     */
    fun clearWebLogin() {
        with(preferences) {
            remove("UserDataStore.SERIALIZED_WEB_USER_KEY")
            remove("pref_key_serialized_web_login")
            remove("pref_key_web_user_name")
        }
        biometricStore.setBiometricEnabled(false)
        val preferences = biometricStore.prefs
        preferences.remove("pref_key_biometric_first_enroll")
        biometricStore.authenticated = false
    }

    /**
     * An empty string means no user, and then a fresh User() is returned instead of null.
     */
    fun getAppUser(): User {
        val serializedUser =
            preferences.getString("UserDataStore.SERIALIZED_APP_USER_KEY", "")
        if (serializedUser.isNotEmpty()) {
            val json = Gson()
            return json.fromJson(serializedUser, User::class.java)
        }
        return User()
    }

    /**
     * Each token falls back to "unset" on its own, so a stored login without a refresh token still
     * keeps its access token.
     */
    val tokens: BearerTokens
        get() {
            val serializedLogin = getWebLoginResponse()
            if (serializedLogin != null) {
                val accessToken = serializedLogin.Token.AccessToken ?: "unset"
                val refreshToken = serializedLogin.Token.RefreshToken ?: "unset"
                return BearerTokens(accessToken, refreshToken)
            }
            return BearerTokens("unset", "unset")
        }

    fun getChartPeriod(fullscreen: Boolean): ChartPeriod {
        val key = if (fullscreen) "pref_key_chart_period_fullscreen" else "pref_key_chart_period"
        val value = preferences.getString(key, "OneYear")
        // valueOf throws IllegalArgumentException if the stored text is not a ChartPeriod constant
        // name, and "OneYear" is used when nothing is stored.
        return ChartPeriod.valueOf(value)
    }

    fun getChartTrend(fullscreen: Boolean): ChartTrend {
        val key = if (fullscreen) "pref_key_chart_trend_fullscreen" else "pref_key_chart_trend"
        val value = preferences.getString(key, "None")
        return ChartTrend.valueOf(value)
    }

    fun getDepotChartPeriod(useFinancialApi: Boolean): DepotChartPeriod {
        val preferences = preferences
        val key = if (useFinancialApi) "pref_key_depot_chart_period_fin_api" else "pref_key_depot_chart_period"
        val value = preferences.getString(key, "OneYear")
        return DepotChartPeriod.valueOf(value)
    }

    fun getStartPageId(): Int = preferences.getInt("pref_key_start_page_id", 0)

    /**
     * Calls are synchronized on this UserManager, and each call parses a new LoginResponse from
     * the stored JSON.
     */
    @Synchronized
    fun getWebLoginResponse(): LoginResponse? {
        val rawLoginData = preferences.getString("pref_key_serialized_web_login", "")
        if (rawLoginData.isNotEmpty()) {
            val json = Gson()
            return json.fromJson(rawLoginData, LoginResponse::class.java)
        }
        return null
    }

    fun getWebUser(): User {
        val serializedUser =
            preferences.getString("UserDataStore.SERIALIZED_WEB_USER_KEY", "")
        if (serializedUser.isNotEmpty()) {
            val json = Gson()
            return json.fromJson(serializedUser, User::class.java)
        }
        return User()
    }

    /**
     * Only the presence of the key counts, so a key holding an empty string still reports a user
     * while getAppUser returns an empty User.
     */
    fun hasAppUser(): Boolean = preferences.contains("UserDataStore.SERIALIZED_APP_USER_KEY")

    fun hasWebUser(): Boolean = preferences.contains("UserDataStore.SERIALIZED_WEB_USER_KEY")

    /**
     * Any text without '@' passes, so a partial entry is not flagged, and text with '@' must match
     * emailPattern. For example, "abc" passes and "a@b" fails.
     */
    fun isValidEmail(email: String) = !email.contains('@') || (email.matches(emailPattern) && email.isNotEmpty())

    /**
     * Both the stored id and the stored type must match, and each defaults to 0.
     */
    fun isStartPage(id: Int, type: Int): Boolean = id == getStartPageId() && type == preferences.getInt("pref_key_start_page_type", 0)

    fun saveAppUser(user: User) {
        val fallback = getAppUser().anonymousToken
        // keep the previously stored anonymous token if the new user has none
        if (user.anonymousToken.isEmpty() && fallback.isNotEmpty()) {
            user.anonymousToken = fallback
            // The fallback sets the token on the passed user itself, so the caller's object also
            // holds the restored token.
            Log.w("saveAppUser-fallback", "anonymousToken not set")
        }
        val json = Gson()
        val serializedUser = json.toJson(user, User::class.java)
        preferences.putString("UserDataStore.SERIALIZED_APP_USER_KEY", serializedUser)
    }

    fun saveWebLogin(loginResponse: LoginResponse) {
        val json = Gson()
        val serializedResponse = json.toJson(loginResponse, LoginResponse::class.java)
        preferences.putString("pref_key_serialized_web_login", serializedResponse)
    }

    fun saveWebUser(user: User?) {
        val json = Gson()
        val serializedUser = json.toJson(user, User::class.java)
        preferences.putString("UserDataStore.SERIALIZED_WEB_USER_KEY", serializedUser)
    }

    fun getLoginResponse(): LoginResponse? = getWebLoginResponse()

    /** A web user with a stored login response. */
    fun isLoggedIn(): Boolean = hasWebUser() && getWebLoginResponse() != null

    /** Without a web login, the depots live on this device under the app user. */
    fun isLocalUser(): Boolean = !isLoggedIn() && hasAppUser()

    /**
     * Unlike isLoggedIn, a stored login response alone is enough here, with or without a web user.
     */
    fun hasSession(): Boolean = getWebLoginResponse() != null

    /**
     * This is true only when a web user is stored and its password is neither null nor empty.
     */
    fun hasCredentials(): Boolean = hasWebUser() && !getWebUser().password.isNullOrEmpty()

    /** The daily account check only concerns a logged-in web user. */
    fun isDailyCheckEnabled(): Boolean = isLoggedIn()

    /**
     * Falls back to the app user whenever the web login is incomplete, that is, when either the
     * web user or the login response is missing.
     */
    fun getCurrentUser(): User = if (isLoggedIn()) getWebUser() else getAppUser()

    /** Logout: drops the web user, its login and the biometric login together. */
    fun clear() {
        clearWebLogin()
    }
}
