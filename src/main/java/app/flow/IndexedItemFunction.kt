package app.flow

import androidx.sqlite.SQLiteConnection
import de.oblefen.net.data.local.room.dao.SearchHistoryInstrumentDao_Impl

/**
 * Kind picks the behaviour. 0 tests whether a group's id equals value, 1 deletes the
 * search-history row with id value, and any other kind always throws.
 */
class IndexedItemFunction(private val value: Int, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val expendableGroup = p1 as ExpandableGroup
                return(expendableGroup.id == value)
            }
            1 -> {
                return SearchHistoryInstrumentDao_Impl.deleteById(value, p1 as SQLiteConnection)
            }
            else -> {
                p1 as Int
                throw IndexOutOfBoundsException("Collection doesn't contain element at index $value.")
            }
        }
    }
}
