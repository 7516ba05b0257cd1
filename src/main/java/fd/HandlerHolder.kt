package fd

import android.os.Handler

/** Holds the handler a library posts its delayed work to. */
class HandlerHolder(@JvmField val handler: Handler)
