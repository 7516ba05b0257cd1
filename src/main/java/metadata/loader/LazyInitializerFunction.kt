package metadata.loader

import app.account.AuthViewModel
import app.actions.PriceAlertManager
import app.actions.ResourceReader
import org.koin.core.context.GlobalContext

/**
 * The app's lazy Koin look-ups, merged under one class and chosen by kind: 21 the login view model
 * (for an activity), 23 the price-alert manager (for an instrument screen), 28 the string resources
 * (for the Bison login state). The owner only says who asks.
 */
class LazyInitializerFunction(@JvmField val owner: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val koin = GlobalContext.get()
        return when (kind) {
            21 -> koin.get<AuthViewModel>()
            23 -> koin.get<PriceAlertManager>()
            28 -> koin.get<ResourceReader>()
            else -> throw IllegalArgumentException("No lazy look-up of kind $kind")
        }
    }
}
