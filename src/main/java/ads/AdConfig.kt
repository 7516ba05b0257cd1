package ads

import java.util.Date

/**
 * Told when a list asks for the news of another page or date: the news slider requests the page
 * of its last item's date, a date tab hands on its position and date.
 */
interface AdConfig {
    fun onDateSelected(tabPosition: Int?, date: Date?)

    fun onPageRequested(page: Int, date: Date) = onDateSelected(page, date)
}
