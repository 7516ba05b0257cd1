/*
 * A function object whose work depends on kind: 0 tests whether an ExpandableGroup's id equals
 * value, 1 deletes the searchHistoryInstrument row with that id on the given SQLite connection,
 * and any other kind throws an index error naming value.
 */
package app.flow

import androidx.sqlite.SQLiteConnection

class IndexedItemFunction(private val value: Int, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val expendableGroup = p1 as ExpandableGroup
                return(expendableGroup.id == value)
            }
            1 -> {
                // The statement that SearchHistoryInstrumentDao_Impl.delete runs for one id.
                (p1 as SQLiteConnection).prepare("DELETE FROM searchHistoryInstrument WHERE id = ?").use {
                    it.bindLong(1, value.toLong())
                    it.step()
                }
                return null
            }
            else -> {
                // The cast runs first, so a non-Int argument fails with ClassCastException before
                // the index error.
                p1 as Int
                throw IndexOutOfBoundsException("Collection doesn't contain element at index $value.")
            }
        }
    }
}
