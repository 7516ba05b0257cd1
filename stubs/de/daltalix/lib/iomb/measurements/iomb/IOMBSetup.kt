// Stand-in for the audience-measurement SDK's (de.daltalix, not served) setup of one offer.
package de.daltalix.lib.iomb.measurements.iomb

import android.content.Context
import de.daltalix.lib.iomb.measurements.Measurement
import java.io.File

data class IOMBSetup @JvmOverloads constructor(
    val baseUrl: String,
    override val offerIdentifier: String,
    override val hybridIdentifier: String? = null,
    override val customerData: String? = null,
) : Measurement.Setup {
    override var type: Measurement.Type = Measurement.Type.IOMB
    override var identifier: String = Measurement.Type.IOMB.defaultIdentifier
    override val measurementKey: String get() = "$type:$offerIdentifier"
    override val configServerUrl: String get() = "$baseUrl/config"
    override val eventServerUrl: String get() = "$baseUrl/events"
    override fun getDataDir(context: Context): File = File(File(context.filesDir, "daltalix"), measurementKey)
    override fun logTag(tag: String): String = "$type:$tag"
}
