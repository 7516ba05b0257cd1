/*
 * Exercises small app-wide helpers against Robolectric's application, which is set to a plain
 * Application class. The helpers are a preferences store and the credentials-expiry check that
 * reads it, a German date formatter, the exception-to-message mapper, the night-mode switch driven
 * by a stored boolean, and a counter of running requests that exposes a busy flag. Each test
 * builds its objects directly from the one application context rather than through injection, so
 * the preference writes and the reads that follow meet in the same storage.
 */
package app.actions

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import org.robolectric.RuntimeEnvironment
import de.oblefen.net.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.ConnectException
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharedServicesTest {
    /**
     * Robolectric's application instance, through which PrefsStore, ResourceReader and
     * DateFormatter reach preferences and resources.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun preferenceWrittenIsReadBackUnderTheSameKey() {
        val store = PrefsStore(context)
        val expiry = BisonCredentialsExpiry(store)
        // With nothing stored under the expiry key, the credentials count as valid.
        assertFalse(expiry.isCredentialsExpired())
        // A stamp sixteen minutes in the past must count as expired; the test pins no exact
        // threshold, only that sixteen minutes is beyond it.
        store.putLong("pref_key_bison_creds_expired", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(16))
        assertTrue(expiry.isCredentialsExpired())
        // putInt2 takes the value first and the key second, the reverse of getInt's
        // key-then-default order.
        store.putInt2(1, "user_likes_app_response")
        assertEquals(1, store.getInt("user_likes_app_response", 0))
        store.putStringArray("pref_key_depot_tab_titles", arrayOf("Depot", "Watchlist"))
        // The array is read back through a fresh PrefsStore, so it must come from the stored
        // preferences, in its original order, and not from the first instance's memory.
        assertEquals(listOf("Depot", "Watchlist"), PrefsStore(context).getStringArray("pref_key_depot_tab_titles").toList())
    }

    @Test
    fun datesFormatAsTheScreensShowThem() {
        val formatter = DateFormatter(context, Locale.GERMANY)
        // Today at 09:05, with whatever date and seconds the clock gives.
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 5) }.time
        val earlier = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 7, 9, 5) }.time
        // For a time on the current day, the static overload, given the formatter and 6, yields
        // only the zero-padded 24-hour time.
        assertEquals("09:05", DateFormatter.formatRelative(formatter, today, 6))
        // A date in an earlier year yields day.month.year with two-digit day and month, the same
        // text formatFullDate gives.
        assertEquals("07.03.2024", formatter.formatRelative(earlier))
        assertEquals("07.03.2024", formatter.formatFullDate(earlier))
    }

    @Test
    fun apiErrorMapsToTheMessageTheUserSees() {
        val mapper = ErrorMapper(ResourceReader(context))
        // The expected text is resolved from the same context, so the check does not depend on the
        // resource's language.
        assertEquals(context.getString(R.string.error_connection), mapper.toErrorResult(ConnectException()).message)
        // An IllegalStateException still yields a result: it is wrapped as UnexpectedException and
        // carries the generic error text.
        val unknown = mapper.toErrorResult(IllegalStateException("x"))
        assertTrue(unknown.exception is UnexpectedException)
        assertEquals(context.getString(R.string.an_error_occurred__ujnpqf), unknown.message)
    }

    @Test
    fun nightModeFollowsTheSetting() {
        val store = PrefsStore(context)
        val checker = ThemeChecker(store, ResourceReader(context))
        // With the dark-mode key unset, the applied mode follows the system.
        checker.applyNightMode()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        // The preference key is itself a string resource, so the store is written under the
        // resolved key text.
        store.putBoolean(context.getString(R.string.pref_key_dark_mode), true)
        checker.applyNightMode()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(checker.isDarkMode())
        // An explicit false forces day mode rather than returning to the system setting, so an
        // unset key and false are distinct states.
        store.putBoolean(context.getString(R.string.pref_key_dark_mode), false)
        checker.applyNightMode()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun busyStateFollowsTheRunningRequests() {
        val counter = ActiveRequestCounter()
        counter.setLoading(true)
        counter.setLoading(true)
        counter.setLoading(false)
        // Calls are counted, not toggled: two starts and one end leave one request running, so the
        // flag stays true.
        assertEquals(true, counter.busyState.value)
        counter.setLoading(false)
        // This extra end arrives when the count is already at zero.
        counter.setLoading(false)
        assertEquals(false, counter.busyState.value)
        counter.setLoading(true)
        // The single start after the extra end reports busy again. That holds only if the count
        // did not drop to minus one, because minus one plus one would be zero.
        assertEquals(true, counter.busyState.value)
    }
}
