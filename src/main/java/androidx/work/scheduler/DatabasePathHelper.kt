/*
 * Holds a log tag and the database file suffixes -journal, -shm and -wal.
 */
package androidx.work.scheduler

import androidx.work.Logger

object DatabasePathHelper {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")

    @JvmField
    val SUFFIXES: Array<String> = arrayOf("-journal", "-shm", "-wal")
}
