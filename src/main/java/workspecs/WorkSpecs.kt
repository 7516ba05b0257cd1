/*
 * Derives a work spec's (id, generation) pair through WorkManager's generationalId extension.
 */
package workspecs

import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId

/** Work spec helpers. */
object WorkSpecs {
    fun generationalId(spec: WorkSpec): WorkGenerationalId = spec.generationalId()
}
