/*
 * Holds the brokerage web view's state as LiveData and works out which url the page should open.
 * resolveTargetUrl reads the definitions and picks the first integration tag that has the
 * requested link type and a url. For link type 3 it fills in user placeholders. Loaders publish
 * their results through the mutable fields, and observers read the read-only views.
 */
package app.brokerage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.oblefen.net.data.local.room.entity.JsonDefinition
import de.oblefen.net.data.model.BrokerageWebViewData
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.isUserEmpty
import de.oblefen.net.data.task.GetDefinitionsUseCase
import de.oblefen.net.data.task.GetSearchResultsUseCase

class BrokerageWebViewViewModel(
    val searchResultsUseCase: GetSearchResultsUseCase,
    getDefinitionsUseCase: GetDefinitionsUseCase
) : BaseDefinitionsViewModel(getDefinitionsUseCase) {

    val mutableBrokerageData = MutableLiveData<BrokerageWebViewData>()
    val mutableInstrument = MutableLiveData<Instrument>()

    val brokerageData: LiveData<BrokerageWebViewData> = mutableBrokerageData
    val instrument: LiveData<Instrument> = mutableInstrument

    suspend fun resolveTargetUrl(forceRefresh: Boolean, dealerType: Int): String {
        val definitions = definitionsUseCase.getDefinitions(forceRefresh)
        // Any non-success result is cast to Error and shown. The empty string tells callers such
        // as the data loader to publish nothing.
        if (definitions !is Result.Success<*>) {
            showSnackBarMessage(definitions as Result.Error)
            return ""
        }

        val jsonDefinition = definitions.data as JsonDefinition
        // first throws NoSuchElementException when no tag has the requested type together with a
        // non-empty url.
        return jsonDefinition.integrationTags
            .first { it.dealerLinkType == dealerType && it.targetUrl.isNotEmpty() }
            .let {
                if (it.dealerLinkType == 3) {
                    // {0} and {1} in the url take the user's brokerage hash and user id
                    val user = detailLazy.value.getWebUser()
                    // An empty user or a missing hash gives an empty string, so the caller
                    // publishes no data.
                    if (isUserEmpty(user)) {
                        ""
                    } else {
                        val brokerageUserHash = user.brokerageUserHash
                        if (brokerageUserHash == null) {
                            ""
                        } else {
                            // For example, a url with {0} and {1}, a hash ab and user id 7 becomes
                            // the same url with ab and 7 in those places.
                            it.targetUrl.replace(
                                "{0}",
                                brokerageUserHash
                            ).replace("{1}", user.userId.toString())
                        }
                    }
                } else {
                    it.targetUrl
                }
            }
    }
}
