package eventdao

import androidx.room.RoomDatabase

/** The DAO of the `event` table of [db]. */
class EventDao(val db: RoomDatabase)
