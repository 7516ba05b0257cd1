package app.brokerage

import de.oblefen.net.data.model.BrokerageWebViewData

// Resolves the target url when none is given and publishes it with the user's brokerage secrets
class BrokerageDataLoader(
    private val url: String,
    private val viewModel: BrokerageWebViewViewModel,
    private val forceRefresh: Boolean,
    private val dealerLinkType: Int
) {

    suspend fun load() {
        // An empty url means it is resolved from the definitions, which yields "" on failure.
        val finalUrl = if (url.isEmpty()) {
            viewModel.resolveTargetUrl(forceRefresh, dealerLinkType)
        } else {
            url
        }
        // Nothing is published without a url, so observers keep their previous value.
        if (finalUrl.isNotEmpty()) {
            val user = viewModel.detailLazy.value.getWebUser()
            viewModel.mutableBrokerageData.value = BrokerageWebViewData(
                finalUrl,
                user.brokerageSuperSecret,
                user.brokerageUserIdSecret
            )
        }
    }
}
