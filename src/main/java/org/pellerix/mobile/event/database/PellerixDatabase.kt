package org.pellerix.mobile.event.database

import androidx.room.RoomDatabase
import eventdao.EventDao

/**
 * Each subclass supplies the DAO; PellerixDatabase_Impl returns one lazily created instance.
 */
internal abstract class PellerixDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao
}
