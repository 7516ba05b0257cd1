package work

import androidx.work.impl.model.WorkSpecDao
import work.scheduler.WorkProcessor

/** WorkManager's WorkForegroundUpdater as the merged helper (InstanceFactory 13) reads it: where specs are looked up, and the processor running the work. */
class ForegroundUpdater(@JvmField val specStore: SpecStore, @JvmField val processor: WorkProcessor)

/** The work spec table, looked up by id. */
class SpecStore(private val dao: WorkSpecDao) {
    fun findSpec(id: String): WorkSpec? = dao.getWorkSpec(id)
}
