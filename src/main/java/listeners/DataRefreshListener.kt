package listeners

import java.util.Date

/** Asked for more of a list: the page or tab [integer], and the date to load from. */
interface DataRefreshListener {
    fun refreshData(integer: Int?, date: Date?)
}
