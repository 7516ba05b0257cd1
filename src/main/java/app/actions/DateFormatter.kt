package app.actions

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates as the screens show them: a time of today as "HH:mm", any other day as "dd.MM.yyyy".
 * The Int that callers pass after the date is unused (they pass 6 or 14).
 */
open class DateFormatter(val context: Context, val locale: Locale) {
    /** The device's offset from UTC as sent in the request headers, e.g. "+0100". */
    val utcOffset: Lazy<String> = lazy { SimpleDateFormat("Z", locale).format(Date()) }

    fun formatRelative(date: Date, unused: Int = 0): String {
        val day = Calendar.getInstance().apply { time = date }
        val today = Calendar.getInstance()
        val sameDay = day.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
            day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
        return formatDate(if (sameDay) "HH:mm" else "dd.MM.yyyy", date)
    }

    fun formatDate(pattern: String, date: Date): String = SimpleDateFormat(pattern, locale).format(date)
    fun formatDate(date: Date): String = formatDate("dd.MM.yyyy HH:mm", date)
    fun formatFullDate(date: Date): String = formatDate("dd.MM.yyyy", date)

    /** The short date pattern of the forms (day.month.year). */
    val datePattern: String get() = "dd.MM.yyyy"

    fun formatShortDate(date: Date): String = formatDate(datePattern, date)

    companion object {
        @JvmStatic
        fun formatRelative(formatter: DateFormatter, date: Date, unused: Int): String = formatter.formatRelative(date)
    }
}
