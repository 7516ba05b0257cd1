/*
 * Binds WorkManager Preference rows into an insert-or-replace statement, so a row whose key
 * already exists overwrites the old one.
 */
package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.model.Preference

/** Inserts entities of one table; [kind] 2 is WorkManager's Preference table. */
class EntityAdapter(db: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any>(db) {
    override fun createQuery(): String = "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val preference = entity as Preference
        statement.bindString(1, preference.key)
        val value = preference.value
        // A missing value is stored as SQL NULL rather than as a number.
        if (value == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, value)
        }
    }
}
