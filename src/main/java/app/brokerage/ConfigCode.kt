package app.brokerage

import app.account.UserManager
import app.actions.RemoteConfigSetup
import app.actions.ResourceReader
import org.koin.core.context.GlobalContext

/**
 * The definition view models' lazies, chosen by [index]: 0 the resource reader (summaryLazy), 4
 * the remote config (the brokerage entry texts), any other index the user manager (detailLazy).
 * Resolved from the running Koin when first read.
 */
class ConfigCode<T>(private val viewModel: BaseDefinitionsViewModel, private val index: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (index) {
        0 -> GlobalContext.get().get<ResourceReader>()
        4 -> GlobalContext.get().get<RemoteConfigSetup>()
        else -> GlobalContext.get().get<UserManager>()
    } as T
}
