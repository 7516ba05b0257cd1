/*
 * On each invoke, fetches one service from Koin's root scope for a PrebidFinnetAdView. serviceId 0
 * yields GdprConsentClient, 1 yields PriceAlertManager, and any other id yields ThemeChecker. The
 * result is cast unchecked to T, so T must match the chosen id.
 */
package ads

import app.actions.GdprConsentClient
import app.actions.PriceAlertManager
import app.actions.ThemeChecker
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class KoinServiceFactory<out T : Any>(
    private val owner: PrebidFinnetAdView,
    private val serviceId: Int
) : Function0<T?> {
    override operator fun invoke(): T? {
        return when (serviceId) {
            0 -> {
                owner.getKoin().scopeRegistry.rootScope.get<GdprConsentClient>(GdprConsentClient::class, null, null)
            }
            1 -> {
                owner.getKoin().scopeRegistry.rootScope.get<PriceAlertManager>(PriceAlertManager::class, null, null)
            }
            else -> {
                owner.getKoin().scopeRegistry.rootScope.get<ThemeChecker>(ThemeChecker::class, null, null)
            }
        } as T?

    }
}
