/*
 * Sends observed LiveData values to the brokerage WebView. Handler 0 loads the URL from a
 * BrokerageWebViewData, and any other handler value opens the given Instrument through the hosting
 * activity.
 */
package app.brokerage

import de.oblefen.net.data.model.BrokerageWebViewData
import de.oblefen.net.data.model.Instrument
import navigation.openInstrument

class BrokerageDataHandler(
    private val fragment: BrokerageWebViewFragment,
    private val handler: Int,
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        if (handler == 0) {
            with(p as BrokerageWebViewData) {
                // Headers are attached only when superSecret or userId is non-empty. When both are
                // empty, the URL loads without the extra header map.
                if (superSecret.isEmpty() && userId.isEmpty()) {
                    fragment.binding?.webView?.loadUrl(url)
                } else {
                    fragment.binding?.webView?.loadUrl(
                        url,
                        mapOf(
                            "supersecret" to superSecret,
                            "name" to userId,
                        ),
                    )
                }
            }
        } else {
            fragment.activity?.openInstrument(p as Instrument)
        }
    }
}
