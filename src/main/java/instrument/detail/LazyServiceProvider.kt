/*
 * Resolves one service for a detail fragment, chosen by index: 0 InstrumentTabs, 1 BannerLoader, 2
 * AdManager, 3 InstrumentDefinitions. Any other index, 4 included, gives DateFormatter. Each
 * invoke looks the service up again in the owner's ServiceScope, and any caching comes from the
 * fragment's lazy properties.
 */
package instrument.detail

import app.actions.InstrumentDefinitions
import app.actions.InstrumentTabs
import ads.AdManager
import app.actions.BannerLoader
import app.actions.DateFormatter
import di.scope.ServiceScope

class LazyServiceProvider(
    private val owner: BaseDetailInstrumentFragment<*, *>,
    private val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (type) {
            0 -> { return ServiceScope.of(owner).get(InstrumentTabs::class, null, null) }
            1 -> { return ServiceScope.of(owner).get(BannerLoader::class, null, null) }
            2 -> { return ServiceScope.of(owner).get(AdManager::class, null, null) }
            3 -> { return ServiceScope.of(owner).get(InstrumentDefinitions::class, null, null) }
            else -> { return ServiceScope.of(owner).get(DateFormatter::class, null, null) }
        }
    }
}
