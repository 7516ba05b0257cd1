/*
 * Web depot holder: depotType is WEB_DEPOT, and label() reads the
 * "finapi_faq_depot_holder_web_depot" remote-config string through a lazily built FaqRepository.
 */
package de.oblefen.net.depots

import de.oblefen.net.data.model.DepotType

class WebDepotHolderFragment : DepotHolderFragment(),
    DepotLabeled {

    private val faqRepository: FaqRepository by lazy {
        FaqRepository(
            FirebaseRemoteConfigSetup()
        )
    }

    override fun label(): String {
        return faqRepository.remoteConfig.getString("finapi_faq_depot_holder_web_depot")
    }

    override val depotType: DepotType
        get() = DepotType.WEB_DEPOT
}
