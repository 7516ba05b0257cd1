package ads

import app.actions.GdprConsentClient
import app.actions.PriceAlertManager
import app.actions.ThemeChecker

class KoinServiceFactory<out T : Any>(
    private val owner: PrebidFinnetAdView,
    private val serviceId: Int
) : Function0<T?> {
    /**
     * serviceId 0 resolves GdprConsentClient, 1 resolves PriceAlertManager, and any other value
     * resolves ThemeChecker. The unchecked cast means a mismatched T fails only where the result
     * is used.
     */
    override operator fun invoke(): T? {
        return when (serviceId) {
            0 -> {
                owner.koin.a.d.a(GdprConsentClient::class, null, null)
            }
            1 -> {
                owner.koin.a.d.a(PriceAlertManager::class, null, null)
            }
            else -> {
                owner.koin.a.d.a(ThemeChecker::class, null, null)
            }
        } as T?

    }
}
