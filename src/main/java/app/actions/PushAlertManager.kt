/*
 * Keeps the push opt-in and a per-ISIN limit map in preferences, and mirrors the map's keys into
 * the ElroNex "categories" subscription attribute. Limit methods lowercase the ISIN, parse the
 * JSON stored under elronex_limit_map, change it, write it back and then call syncCategories.
 * setNotificationsEnabled writes both preference flags, then either launches initialisation on an
 * IO coroutine or unsubscribes and clears the map; the sheet from showActivateSheet routes its two
 * buttons through it. Synchronized methods share this instance's lock.
 */
package app.actions

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentManager
import app.account.UserManager
import com.elronex.ElroNex
import com.google.gson.Gson
import de.oblefen.net.data.repository.InstrumentRepository
import de.oblefen.net.solremex.ActivateSolreMexBottomSheetFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.StringQualifier
import java.util.Locale

class PushAlertManager(
        val context: Context,
        val preferences: AppPreferences,
        private val pushClient1: UserManager,
        val repository: InstrumentRepository,
        pushClient: InstrumentService,
        commonInitializer: UrlOpener,
        analytics: RemoteConfigInitializer) : KoinComponent {

    var subscribed = false

    fun isSubscribed(): Boolean = subscribed
    /**
     * Resolved once, on first access, under the elroNexChannelId qualifier; SYNCHRONIZED mode lets
     * only one thread run the lookup.
     */
    val channelIdLazy: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinStringProvider(this, StringQualifier("elroNexChannelId"), 0))
    private var bottomSheet: ActivateSolreMexBottomSheetFragment? = null

    @Synchronized
    fun addLimitedIsin(isin: String, sampledata: String) {
        // Limit edits are dropped while notifications are disabled. An ISIN already present keeps
        // its first sampledata, and nothing is written or synced.
        if (!isEnabled()) return
        val isin2 = isin.lowercase(Locale.ROOT)
        val limitMap = preferences.getString("elronex_limit_map", "")
        var limitMap2 = HashMap<String, String>()
        if (limitMap.isNotEmpty())
        {
            limitMap2 = Gson().fromJson(limitMap, HashMap<String, String>().javaClass)
        }
        if (!limitMap2.containsKey(isin2)) {
            limitMap2.put(isin2, sampledata)
            preferences.putString("elronex_limit_map", Gson().toJson(limitMap2))
            // false selects push mode: only keys missing from the subscribed categories are added.
            syncCategories(limitMap2, false)
        }
    }

    @Synchronized
    fun resetSubscription() {
        // Unsubscribing and clearing happen only when subscribed is true; an empty stored map
        // makes isLimited return false for every ISIN.
        if (subscribed) {
            ElroNex.getInstance(context).unsubscribe()
            ElroNex.removeInstance()
            preferences.putString("elronex_limit_map", "")
        }
        subscribed = false
    }

    @Synchronized
    fun enableNotifications() {
        // While disabled, enabling proceeds only if ElroNex already reports a subscription, and
        // the preference is then turned on.
        if (!this.isEnabled()) {
            if (!ElroNex.getInstance(context).isSubscribed) return
            this.preferences.putBoolean("pref_key_push_notification_enabled", true)
        }
        // Initialisation runs in a new IO-scoped coroutine, so this returns before it finishes and
        // the lock covers only the check and the launch.
        CoroutineScope(Dispatchers.IO).launch {
            with(ElroNexInitCoroutine(this@PushAlertManager)) { execute() }
        }
    }

    @Synchronized
    fun isLimited(isin: String): Boolean {
        if (!isEnabled()) return false
        // Lowercasing makes lookups case-insensitive: "DE0001" and "de0001" hit the same key.
        val isin2 = isin.lowercase(Locale.ROOT)
        val limitMap = preferences.getString("elronex_limit_map", "")
        if (limitMap.isNotEmpty())
        {
            val limitMap2 = Gson().fromJson(limitMap, HashMap<String, String>().javaClass)
            return limitMap2.containsKey(isin2)
        }
        return false
    }

    fun isEnabled(): Boolean {
        return preferences.getBoolean("pref_key_push_notification_enabled", false)
    }

    fun promptIfNeeded(context: Context, fragmentManager: FragmentManager, onApprove: (() -> Unit)? = {}, onDecline: () -> Unit = {}): Boolean {
        // Returns true only when the preference and the system setting are both on; otherwise it
        // shows the sheet and returns false, e.g. enabled preference with blocked system
        // notifications.
        val shouldShow = !(this.isEnabled() && NotificationManagerCompat.from(context).areNotificationsEnabled())
        if (shouldShow) this.showActivateSheet(context, fragmentManager, true, onApprove ?: {}, onDecline)
        return !shouldShow
    }

    @Synchronized
    fun removeLimitedIsin(isin: String) {
        if (!isEnabled()) return
        val isin2 = isin.lowercase(Locale.ROOT)
        val limitIsinsJson = preferences.getString("elronex_limit_map", "")
        var limitMap3 = HashMap<String, String>()
        if (limitIsinsJson.isNotEmpty()) limitMap3 = Gson().fromJson(limitIsinsJson, HashMap<String, String>().javaClass)
        if (limitMap3.containsKey(isin2)) {
            limitMap3.remove(isin2)
            preferences.putString("elronex_limit_map", Gson().toJson(limitMap3))
            // true selects pull mode, so subscribed categories no longer in the map are removed.
            syncCategories(limitMap3, true)
        }
    }

    fun setNotificationsEnabled(z: Boolean) {
        // Both flags are written first, so enableNotifications sees isEnabled true and skips its
        // subscription check.
        preferences.putBoolean("pref_key_push_notification_enabled", z)
        preferences.putBoolean("pref_key_push_notification_opt_in_state", z)
        if (z) enableNotifications() else this.resetSubscription()
    }

    fun showActivateSheet(context: Context, fragmentManager: FragmentManager, showNegativeIntent: Boolean, onApprove: () -> Unit, onDecline: () -> Unit) {
        // Nothing happens while a previously created sheet is still visible.
        if (this.bottomSheet == null || !this.bottomSheet!!.isVisible) {
            // When the enabled flag exists without an opt-in flag, the opt-in flag is seeded from
            // it, which then hides the sheet unless showNegativeIntent is true.
            if (preferences.contains("pref_key_push_notification_enabled") && !preferences.contains("pref_key_push_notification_opt_in_state")) preferences.putBoolean("pref_key_push_notification_opt_in_state", preferences.getBoolean("pref_key_push_notification_enabled", false))
            if (!preferences.contains("pref_key_push_notification_opt_in_state") || showNegativeIntent) {
                bottomSheet = ActivateSolreMexBottomSheetFragment(
                    { setNotificationsEnabled(true); onApprove() },
                    { setNotificationsEnabled(false); onDecline() })
                bottomSheet!!.show(fragmentManager, "ActivateSolreMexBottomSheetFragment")
            }
        }
    }

    @Synchronized
    fun syncCategories(categoryMap: HashMap<String, String>, z: Boolean) {
        // A non-null attribute is cast to JSONArray, so another type throws ClassCastException.
        val attribute = ElroNex.getInstance(context).getSubscriptionAttribute("categories")
        val subscribedCategories = ArrayList<String>()
        if (attribute != null) {
            val array = attribute as JSONArray
            val length = array.length()
            for (i in 0 until length) {
                subscribedCategories.add(array.get(i).toString())
            }
        }
        // Example: subscribed [a, b] with map {a} and z true pulls b; map {a, c} with z false
        // pushes c. Only the difference is sent.
        if (z) {
            for (key in subscribedCategories) {
                if (!categoryMap.containsKey(key)) {
                    ElroNex.getInstance(context).pullSubscriptionAttributeValue("categories", key)
                }
            }
            return
        }
        for ((key2, _) in categoryMap) {
            if (!subscribedCategories.contains(key2)) {
                ElroNex.getInstance(context).pushSubscriptionAttributeValue("categories", key2)
            }
        }
    }

    companion object {
        var elroNexInitialized = false
        /** Set when the app is opened from a push alert; biometric login is skipped then. */
        var pushOpened = false
        val isAppReOpened: Boolean get() = pushOpened
    }
}
