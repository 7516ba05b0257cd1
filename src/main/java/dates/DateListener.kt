package dates

import java.util.Date

/** Receives a picked date (and an optional index). */
interface DateListener {
    fun sendTimedEvent(integer: Int?, date: Date?)
}
