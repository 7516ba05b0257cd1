package formatting

import app.actions.NumberFormatter

/** The formatter's preferred form with [defaults] as in NumberFormatter.formatWithPreference(f, d, z, defaults). */
fun NumberFormatter.formatWithPreference(number: Double, z10: Boolean, defaults: Int): String =
    NumberFormatter.formatWithPreference(this, number, z10, defaults)
