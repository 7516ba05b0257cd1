package app.bridge

import androidx.room.RoomDatabase

/** A DAO of WorkManager's database: the [database] its queries run on. */
class WorkDao(@JvmField val database: RoomDatabase)
