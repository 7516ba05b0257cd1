/*
 * Builds the Room database for a single table, elronex_tracked_events, through an open helper
 * whose callback creates, drops, opens and validates that table. On open, the callback stores the
 * database and initializes the invalidation tracker, which watches only this table. clearAllTables
 * deletes every row in a transaction and then checkpoints and vacuums the file. The one DAO is
 * created on first request and then reused for the life of the database object.
 */
package com.elronex.database

import schema.SortableItem
import schema.TableSchema

import sqlite.SqliteDatabase
import sqlite.SqliteOpenHelper

import migration.DatabaseMigration

import android.content.Context

import androidx.room.B_2
import androidx.room.N_2
import androidx.room.O_2
import androidx.room.P_2
import androidx.room.m_2

import com.bumptech.glide.c_2

import java.util.Arrays

/**
 * Room database holding one table, elronex_tracked_events, with a single lazily created DAO.
 */
class ElroNexDatabase_Impl : ElroNexDatabase() {

    /**
     * Volatile lets the unlocked read in trackEventDao see a DAO fully published by another
     * thread.
     */
    @Volatile
    private var _tableBannerTrackEventDao: TableBannerTrackEventDao? = null

    override fun createOpenHelper(databaseConfig: androidx.room.a_2): SqliteOpenHelper {
        // The identity hash written into room_master_table during table creation is the same
        // string passed here as the first hash.
        val configuration = P_2(
            databaseConfig,
            object : N_2(2) {
                override fun createAllTables(db: SqliteDatabase) {
                    // Only id and count are NOT NULL, and id is autoincremented, so inserts may
                    // leave every other column null.
                    db.execute("CREATE TABLE IF NOT EXISTS `elronex_tracked_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bannerId` TEXT, `eventId` TEXT, `relation` TEXT, `property` TEXT, `value` TEXT, `fromValue` TEXT, `toValue` TEXT, `count` INTEGER NOT NULL, `createdDateTime` TEXT, `updatedDateTime` TEXT, `eventPropertyRelation` TEXT, `eventProperty` TEXT, `eventPropertyValue` TEXT)")
                    db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6accaf5cd010029970bce9d52bf05c3b')")
                }

                override fun dropAllTables(db: SqliteDatabase) {
                    db.execute("DROP TABLE IF EXISTS `elronex_tracked_events`")
                    val callbacks = mCallbacks
                    if (callbacks != null) {
                        val size = callbacks.size
                        for (i in 0 until size) {
                            val obj = callbacks[i]
                            (obj as B_2).javaClass
                        }
                    }
                }

                override fun onCreate(db: SqliteDatabase) {
                    val callbacks = mCallbacks
                    if (callbacks != null) {
                        val size = callbacks.size
                        for (i in 0 until size) {
                            val obj = callbacks[i]
                            (obj as B_2).javaClass
                        }
                    }
                }

                // mDatabase is assigned before the invalidation tracker is initialized and before
                // callbacks receive the database, so all three see the same open connection.
                override fun onOpen(db: SqliteDatabase) {
                    mDatabase = db
                    internalInitInvalidationTracker(db)
                    val callbacks = mCallbacks
                    if (callbacks != null) {
                        val size = callbacks.size
                        for (i in 0 until size) {
                            val obj = callbacks[i]
                            (obj as B_2).a(db)
                        }
                    }
                }

                override fun onPreMigrate(db: SqliteDatabase) {
                    c_2.m(premigrate.PreMigrationStep(db))
                }

                override fun onPostMigrate(db: SqliteDatabase) {}

                // Builds the expected 14-column layout and compares it with the schema read from
                // the live database. A mismatch returns false with both layouts in the message,
                // and a match returns true with no message.
                override fun onValidateSchema(db: SqliteDatabase): O_2 {
                    val map: MutableMap<String, SortableItem> = HashMap(14)
                    // The boolean is true only for id and count, the two NOT NULL columns in the
                    // CREATE statement. The leading 1 appears only on id, the primary key.
                    map["id"] = SortableItem(1, "id", "INTEGER", null, true, 1)
                    map["bannerId"] = SortableItem(0, "bannerId", "TEXT", null, false, 1)
                    map["eventId"] = SortableItem(0, "eventId", "TEXT", null, false, 1)
                    map["relation"] = SortableItem(0, "relation", "TEXT", null, false, 1)
                    map["property"] = SortableItem(0, "property", "TEXT", null, false, 1)
                    map["value"] = SortableItem(0, "value", "TEXT", null, false, 1)
                    map["fromValue"] = SortableItem(0, "fromValue", "TEXT", null, false, 1)
                    map["toValue"] = SortableItem(0, "toValue", "TEXT", null, false, 1)
                    map["count"] = SortableItem(0, "count", "INTEGER", null, true, 1)
                    map["createdDateTime"] =
                        SortableItem(0, "createdDateTime", "TEXT", null, false, 1)
                    map["updatedDateTime"] =
                        SortableItem(0, "updatedDateTime", "TEXT", null, false, 1)
                    map["eventPropertyRelation"] =
                        SortableItem(0, "eventPropertyRelation", "TEXT", null, false, 1)
                    map["eventProperty"] =
                        SortableItem(0, "eventProperty", "TEXT", null, false, 1)
                    val item = SortableItem(0, "eventPropertyValue", "TEXT", null, false, 1)
                    map["eventPropertyValue"] = item
                    val sql = "elronex_tracked_events"
                    val foreignKeys: Set<Any> = HashSet(0)
                    val indices: Set<Any> = HashSet(0)
                    val expected = TableSchema(sql, map, foreignKeys, indices)
                    val fetchDatabaseTableSchema = TableSchema.read(db, sql)
                    // Any difference in columns, foreign keys or indices, which are both expected
                    // to be empty, counts as a mismatch.
                    if (expected != fetchDatabaseTableSchema) {
                        return O_2(
                            "elronex_tracked_events(com.elronex.database.TableBannerTrackEvent).\n Expected:\n" +
                                expected + "\n Found:\n" + fetchDatabaseTableSchema,
                            false
                        )
                    }
                    return O_2(null, true)
                }
            },
            "6accaf5cd010029970bce9d52bf05c3b",
            "2a5373ab4e813927ca432c9c277e7f80"
        )
        val context: Context = databaseConfig.a
        val openHelperConfig = sqlite.ChipSelectionManager(
            context, databaseConfig.b, configuration, false, false
        )
        return databaseConfig.c.n(openHelperConfig)
    }

    /**
     * No shadow tables or views are mapped, so only changes to elronex_tracked_events are
     * observed.
     */
    override fun createInvalidationTracker(): m_2 {
        val shadowTablesMap: MutableMap<String, String> = HashMap(0)
        val viewTables: MutableMap<String, MutableSet<String>> = HashMap(0)
        return m_2(this, shadowTablesMap, viewTables, "elronex_tracked_events")
    }

    /**
     * Must run off the main thread. Rows are deleted in a transaction, and cleanup in finally runs
     * even if the delete fails.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val writableDb = super.getOpenHelper().getWritableDatabase()
        try {
            super.beginTransaction()
            writableDb.execute("DELETE FROM `elronex_tracked_events`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            writableDb.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM runs only when no transaction is still open on this connection.
            if (!writableDb.inTransaction()) {
                writableDb.execute("VACUUM")
            }
        }
    }

    /**
     * Maps the DAO interface to the converter classes its implementation reports.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val hashMap = HashMap<Class<*>, List<Class<*>>>()
        hashMap[TableBannerTrackEventDao::class.java] =
            TableBannerTrackEventDao_Impl.getRequiredConverters()
        return hashMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<Any>> {
        return HashSet()
    }

    override fun getAutoMigrations(map: Map<Class<Any>, Any>): List<DatabaseMigration> {
        return Arrays.asList(*arrayOf<DatabaseMigration>())
    }

    /**
     * Double-checked creation takes a fast path without a lock once the DAO exists. The re-check
     * inside the lock keeps concurrent first callers from building two instances.
     */
    override fun trackEventDao(): TableBannerTrackEventDao {
        val candidate = _tableBannerTrackEventDao
        candidate?.let { return@trackEventDao it }
        synchronized(this) {
            var dao = _tableBannerTrackEventDao
            if (dao == null) {
                dao = TableBannerTrackEventDao_Impl(this)
                _tableBannerTrackEventDao = dao
            }
            return dao
        }
    }
}
