/*
 * Writes and deletes rows of the `event` table from EventEntity values. insertAdapter binds all 21
 * columns in the order of its INSERT text, and deleteAdapter binds only the id. Both go through
 * bindText and bindLong, which bind an SQL NULL for a null value. Placeholder indices start at 1
 * and must match the column order of the query.
 */
package eventdao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import entities.EventEntity

/** The DAO of the `event` table of [db]. */
class EventDao(val db: RoomDatabase) {

    /** Stores one event row; its id is assigned by the table (a null id binds as NULL). */
    val insertAdapter: EntityInsertionAdapter<EventEntity> = object : EntityInsertionAdapter<EventEntity>(db) {
        // A row whose id already exists makes the statement fail rather than replace that row. A
        // new column needs its name, a placeholder and a bind call at the matching index.
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `event` (`id`,`uuid`,`visitor_id`,`company_id`,`session_id`,`device_id`,`event_type`,`timestamp`,`result_code`,`ad_unit_id`,`ad_view_id`,`target_keywords`,`autorefresh`,`autorefresh_time`,`refresh`,`sizes`,`ad_type`,`ad_subtype`,`api_type`,`error_message`,`screen_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: EventEntity) {
            bindLong(statement, 1, entity.localId?.toLong())
            bindText(statement, 2, entity.uuid)
            bindText(statement, 3, entity.visitorId)
            bindText(statement, 4, entity.companyId)
            bindText(statement, 5, entity.sessionId)
            bindText(statement, 6, entity.deviceId)
            bindText(statement, 7, entity.eventType)
            // timestamp is a non-null Long, so it is bound directly without the null check.
            statement.bindLong(8, entity.timestamp)
            bindText(statement, 9, entity.resultCode)
            bindText(statement, 10, entity.adUnitId)
            bindText(statement, 11, entity.adViewId)
            bindText(statement, 12, entity.targetKeywords)
            // Booleans are stored as 1 and 0.
            bindLong(statement, 13, entity.isAutorefresh?.let { if (it) 1L else 0L })
            // autorefreshTime is already a Long?, so it needs no conversion before binding.
            bindLong(statement, 14, entity.autorefreshTime)
            // A null isRefresh binds NULL, so the column can hold 1, 0 or NULL.
            bindLong(statement, 15, entity.isRefresh?.let { if (it) 1L else 0L })
            bindText(statement, 16, entity.sizes)
            bindText(statement, 17, entity.adType)
            bindText(statement, 18, entity.adSubtype)
            bindText(statement, 19, entity.apiType)
            bindText(statement, 20, entity.errorMessage)
            bindText(statement, 21, entity.screenName)
        }
    }

    /** Deletes event rows by primary key. */
    val deleteAdapter: EntityDeletionOrUpdateAdapter<EventEntity> = object : EntityDeletionOrUpdateAdapter<EventEntity>(db) {
        override fun createQuery(): String = "DELETE FROM `event` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: EventEntity) {
            // Only the key is bound. A null localId binds NULL, and `id = NULL` matches no row in
            // SQL, so such an entity deletes nothing.
            bindLong(statement, 1, entity.localId?.toLong())
        }
    }

    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
        // bindString takes a non-null String, so a null value goes through bindNull.
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    private fun bindLong(statement: SupportSQLiteStatement, index: Int, value: Long?) {
        // The same null handling as bindText, for integer columns.
        if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
    }
}
