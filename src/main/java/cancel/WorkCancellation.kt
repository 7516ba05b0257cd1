/*
 * Turns a work spec id into a UUID and cancels that work; malformed ids throw.
 */
package cancel

import java.util.UUID
import workimpl.WorkManagerCore

/** Cancels work. */
object WorkCancellation {
    fun cancel(manager: WorkManagerCore, workSpecId: String) {
        manager.cancelWorkById(UUID.fromString(workSpecId))
    }
}
