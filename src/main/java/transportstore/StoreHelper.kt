package transportstore

import android.content.Context
import schedulingcore.SchedulerClock

/** Firebase datatransport's event store (SQLiteEventStore): context, clock and settings. */
class StoreHelper(@JvmField val context: Context, @JvmField val clock: SchedulerClock, @JvmField val settings: StoreSettings)
