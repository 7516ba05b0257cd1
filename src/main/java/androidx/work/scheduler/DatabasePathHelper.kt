package androidx.work.scheduler

import androidx.work.request.v_2

object DatabasePathHelper {
    @JvmField
    val TAG: String = v_2.g("WrkDbPathHelper")

    /**
     * Companion files that SQLite may keep next to a database file.
     */
    @JvmField
    val SUFFIXES: Array<String> = arrayOf("-journal", "-shm", "-wal")
}
