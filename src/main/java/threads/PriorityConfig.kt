package threads

import android.os.StrictMode

/** The priority and StrictMode policy a thread runs with. */
class PriorityConfig(val priority: Int, val threadPolicy: StrictMode.ThreadPolicy?)
