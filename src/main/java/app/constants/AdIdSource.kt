package app.constants

import android.content.Context

/** Reads the advertising id for [context]. */
class AdIdSource(val context: Context)
