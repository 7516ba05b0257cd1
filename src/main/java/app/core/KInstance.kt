package app.core

import android.content.Context

/** An instance bound to the application [context]. */
class KInstance(val context: Context)
