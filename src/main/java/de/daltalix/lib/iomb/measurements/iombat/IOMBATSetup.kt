/*
 * Holds the settings for an IOMB_AT measurement, which Moshi reads from JSON through a generated
 * adapter. The constructor checks identifier lengths. Type, identifier, key, data folder and
 * server URLs are recomputed on each read from fixed values, baseUrl or c_2.
 */
package de.daltalix.lib.iomb.measurements.iombat

import android.content.Context
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.daltalix.lib.iomb.measurements.Measurement
import app.solremex.c_2
import P9.E_2
import java.io.File

@Keep
@JsonClass(generateAdapter = true)
data class IOMBATSetup @JvmOverloads constructor(
    val baseUrl: String,
    @Json(name = "offerIdentifier") override val offerIdentifier: String,
    @Json(name = "hybridIdentifier") override val hybridIdentifier: String? = null,
    @Json(name = "customerData") override val customerData: String? = null
) : Measurement.Setup {

    /**
     * The getter always returns IOMB_AT, so an assignment never changes what is read back. The
     * setter only passes the new and current values to E_2.d.
     */
    override var type: Measurement.Type
        get() = Measurement.Type.IOMB_AT
        set(value) {
            E_2.d(value, type)
        }

    override var identifier: String
        get() = type.defaultIdentifier
        set(value) {
            E_2.d(value, identifier)
        }

    override val measurementKey: String
        get() = c_2.a(this)

    /**
     * Files go under filesDir/daltalix/<measurementKey>, so setups with different keys get
     * separate folders.
     */
    override fun getDataDir(context: Context): File =
        File(File(context.filesDir, "daltalix"), measurementKey)

    @Json(name = "configServerUrl")
    override val configServerUrl: String
        get() = ""

    @Json(name = "eventServerUrl")
    override val eventServerUrl: String
        get() = "$baseUrl/base.io"

    init {
        // Each check throws IllegalArgumentException when a value is longer than 255 characters.
        // Exactly 255 passes, and null optional values pass.
        require(offerIdentifier.length <= 255)
        require(hybridIdentifier == null || hybridIdentifier.length <= 255)
        require(customerData == null || customerData.length <= 255)
    }

    override fun logTag(tag: String): String {
        return "$type:$tag"
    }
}
