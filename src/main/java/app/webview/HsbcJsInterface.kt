/*
 * Receives row clicks from the HSBC page through the JavaScript bridge and opens a minimal
 * derivative instrument in the current main activity. Bridge calls arrive off the main thread, so
 * navigation is posted with runOnUiThread. Any failure, including an unknown click type, is logged
 * rather than thrown back to the page.
 */
package app.webview

import android.webkit.JavascriptInterface
import de.oblefen.net.data.model.Instrument
import app.util3.BaseEncoder
import de.oblefen.net.ui.activity.MainActivity
import timber.log.Timber

class HsbcJsInterface() {
    /** The screen the page belongs to. */
    var listener: app.base.InstrumentInfoProvider? = null

    @JavascriptInterface
    fun clickOnRow(clickedTyped: String, _clickedBid: Boolean, clickedParam: String) {

        try {
            when (clickedTyped) {
                "DerivativesDetail" -> {

                    // A param of derivativeID=123 yields 123. A non-numeric remainder throws
                    // NumberFormatException, which the catch below logs.
                    val derivativeId = clickedParam.replace("derivativeID=", "").toInt()
                    val instrument = Instrument()
                    val baseData = instrument.baseData
                    baseData.id = derivativeId
                    baseData.instrumentType = 7
                    baseData.name = "HSBC"
                    MainActivity.currentActivity?.runOnUiThread {
                        MainActivity.currentActivity?.let { activity ->
                            BaseEncoder.openInstrumentDetails(
                                activity,
                                instrument,
                                null
                            )
                        }
                    }
                }
                else -> {
                    throw UnsupportedOperationException("Unsupported type: $clickedTyped")
                }
            }
        } catch (e: Exception) {
            Timber.tag("HSBC Integration Error")
            Timber.e(e)
        }
    }
}
