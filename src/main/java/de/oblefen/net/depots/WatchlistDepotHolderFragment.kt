/*
 * Watchlist depot holder: depotType is WEB_WATCHLIST, and label() reads the
 * "finapi_faq_depot_general" remote-config string through a lazily built FaqRepository.
 */
package de.oblefen.net.depots

import de.oblefen.net.data.model.DepotType

class WatchlistDepotHolderFragment : DepotHolderFragment(), DepotLabeled {

    private val faqRepository: FaqRepository by lazy {
        FaqRepository(
            FirebaseRemoteConfigSetup()
        )
    }

    override val depotType: DepotType
        get() = DepotType.WEB_WATCHLIST

    override fun label(): String {
        return faqRepository.remoteConfig.getString("finapi_faq_depot_general")
    }
}
