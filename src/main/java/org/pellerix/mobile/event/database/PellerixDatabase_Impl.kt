/*
 * Room database implementation for the single event table. It builds the SQLite open helper around
 * a delegate, tracks invalidation for event, can wipe the table, and hands out one shared
 * EventDao. It declares no auto-migrations or required specs, and registers EventDao with an empty
 * converter list.
 */
package org.pellerix.mobile.event.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import eventdao.EventDao
import roomdelegate.DatabaseOpenDelegate

internal class PellerixDatabase_Impl : PellerixDatabase() {
    /**
     * Created on the first eventDao() call and reused afterwards; Kotlin's default lazy is
     * synchronized, so concurrent callers get one instance.
     */
    private val daoInstance by lazy {
        EventDao(this)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mapOf(), mapOf(), "event")

    override fun clearAllTables() {
        // Room throws here when called on the main thread, since the delete and VACUUM below
        // block.
        super.assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            super.beginTransaction()
            db.execSQL("DELETE FROM `event`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs after the transaction ends, even on failure, so the WAL is flushed before
            // VACUUM reclaims space; VACUUM cannot run inside a transaction, hence the check.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Table creation and schema validation are handled by the open delegate.
        val openCallback = RoomOpenHelper(
            config,
            DatabaseOpenDelegate(this),
            "06c545b35f72b1e4d046d701f5747800",
            "a1e09c7c24334fb1493f2c836e3c3bd2",
        )
        val sqliteConfig = SupportSQLiteOpenHelper.Configuration(config.context, config.name, openCallback, false, false)
        // The !! throws NullPointerException if the configuration carries no open-helper factory.
        return config.sqliteOpenHelperFactory!!.create(sqliteConfig)
    }

    override fun getAutoMigrations(autoMigrationSpecsMap: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        listOf()

    override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf()

    override fun getRequiredTypeConverters(): MutableMap<Class<*>, List<Class<*>>> =
        mutableMapOf<Class<*>, List<Class<*>>>(EventDao::class.java to emptyList())

    override fun eventDao(): EventDao = daoInstance
}
