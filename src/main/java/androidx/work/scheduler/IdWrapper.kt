/*
 * Wraps a single WorkGenerationalId in an object that exposes only that id.
 */
package androidx.work.scheduler

import androidx.work.impl.model.WorkGenerationalId

class IdWrapper(val id: WorkGenerationalId)
