package setup

import android.content.Context

/** A component built from the application context and its configuration. */
class ContextComponent(val context: Context, val config: ComponentConfig)
