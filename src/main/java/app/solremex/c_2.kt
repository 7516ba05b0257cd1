package app.solremex

import de.daltalix.lib.iomb.measurements.Measurement

/** The measurement SDK's setup helper under R8's short name: a setup's key is its type and offer identifier (as IOMBSetup's). */
object c_2 {
    @JvmStatic
    fun a(setup: Measurement.Setup): String = "${setup.type}:${setup.offerIdentifier}"
}
