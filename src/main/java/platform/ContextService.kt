package platform

import android.content.Context
import reactive.Scheduler

/** A service bound to the application context that works on [scheduler]. */
class ContextService(val context: Context, val scheduler: Scheduler)
