package app.platform

import android.content.Context

/** Wraps the application context for the component of the given [kind]. */
class ContextComponent(val context: Context, val kind: Int = 0)
