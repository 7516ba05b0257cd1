package jobs

import android.content.Context
import rxbase.WorkScheduler

/** Firebase datatransport's Uploader: context, event store and work scheduler. */
class JobRunner(@JvmField val context: Context, @JvmField val store: JobStore, @JvmField val scheduler: WorkScheduler)
