package app.actions

import app.account.UserManager
import app.template.TemplateUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit

class PriceAlertManager {
    lateinit var notifier: UserManager
    lateinit var storage: PreferenceStore

    /** The user manager under the names its Koin definition and the drawer use. */
    var mUserManager2: UserManager
        get() = notifier
        set(value) { notifier = value }
    val userSession: UserManager
        get() = notifier

    /** The preference store under the name its Koin definition sets. */
    var mPrefs2: PreferenceStore
        get() = storage
        set(value) { storage = value }

    /** scheduleNotification with the entry kept when toggled off, for [delayNotificationInMillis]. */
    fun scheduleAfterNotification(code: Int, toggleState: Boolean, delayNotificationInMillis: Long) =
        scheduleNotification(code, toggleState, delayNotificationInMillis = delayNotificationInMillis)
    /**
     * Stores the time until which the notification is active, or removes that entry
     *
     * @param code the number of the notification
     * @param toggleState use to toggle on or off
     * @param timeoutForReregister if not 0, the entry is removed when toggling off
     * @param delayNotificationInMillis time in ms the notification stays active
     */
    fun scheduleNotification(code: Int, toggleState: Boolean = true, timeoutForReregister: Int = 0, delayNotificationInMillis: Long = THIRTY_DAYS_MILLIS) {
        if (toggleState) {
            // Stores an expiry time rather than a flag. With the default delay, the expiry is now
            // plus 2,592,000,000 ms (30 days).
            storage.putLong(TemplateUtils.appendInt(code,
                "Fin"), Calendar.getInstance().timeInMillis + delayNotificationInMillis)
        } else if (timeoutForReregister != 0) {
            // When timeoutForReregister is 0, turning off leaves the entry to expire on its own.
            storage.remove(TemplateUtils.appendInt(code, "Fin"))
        }
    }

    /**
     * Get the ids of all notifications that are still active
     */
    fun getActiveFinIds(): ArrayList<String> {
        val currTime = Calendar.getInstance().timeInMillis
        val list = arrayListOf<String>()
        (1..40).forEach {
            // A missing entry reads as Long.MIN_VALUE, so it is never active. An entry is active
            // only while its expiry is strictly later than now.
            if (currTime < storage.getLong(TemplateUtils.appendInt(it, "Fin"), Long.MIN_VALUE)) {
                list.add("Fin$it")
            }
        }
        return list
    }

    /**
     * Get the last searches, each followed by a comma
     */
    fun getLastSearches(): String {
        val queryParametersListString = StringBuilder()
        // The last entry also gets a comma, so [a, b] gives "a,b,". An empty array gives "".
        storage.getStringArray("last_searches").forEach { queryParametersListString.append("$it,") }
        return queryParametersListString.toString()
    }

    fun scheduleForCode(code: Int, subCode: Int) {
        // Code 22 is scheduled on every call. The checks below are independent, so code 6
        // schedules both 22 and 3.
        scheduleNotification(22)

        if (code == 6) {
            scheduleNotification(3)
        }

        if (code == 7 || code == 12 || code == 13) {
            scheduleNotification(5)
        }

        if (code == 15) {
            scheduleNotification(13)
        }

        if (code == 1) {
            scheduleNotification(14)
        }

        if (subCode == 120040) {
            scheduleNotification(21)
        }
    }

    companion object {
        val THIRTY_DAYS_MILLIS = TimeUnit.DAYS.toMillis(30)
        val SEVEN_DAYS_MILLIS = TimeUnit.DAYS.toMillis(7)

        /** The unit of the later notifications' delays: a week. */
        val BASE_DELAY: Long
            get() = SEVEN_DAYS_MILLIS

    }
}
