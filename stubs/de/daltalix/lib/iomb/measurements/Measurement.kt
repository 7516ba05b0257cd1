// Stand-in for the audience-measurement SDK's (de.daltalix, not served) measurement types: a setup names the offer and where its events go.
package de.daltalix.lib.iomb.measurements

import android.content.Context
import java.io.File

interface Measurement {
    val setup: Setup

    enum class Type(val defaultIdentifier: String) { IOMB("iomb"), IOMB_AT("iombat") }

    interface Setup {
        var type: Type
        var identifier: String
        val offerIdentifier: String
        val hybridIdentifier: String?
        val customerData: String?
        val measurementKey: String
        val configServerUrl: String
        val eventServerUrl: String
        fun getDataDir(context: Context): File
        fun logTag(tag: String): String
    }
}
