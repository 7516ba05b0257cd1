/*
 * Supplies dependencies by number: an instance used as a no-argument function returns, on each
 * call, what Koin's global context resolves for the type mapped to its index.
 */
package app.instruments.ui

import app.actions.ClickTracker
import app.actions.DateFormatter
import app.actions.GdprConsentClient
import app.actions.InstrumentService
import app.actions.NumberFormatter
import app.actions.RemoteConfigSetup
import app.actions.ResourceReader
import app.actions.ThemeChecker
import app.actions.UrlOpener
import de.oblefen.net.data.remote.service.HttpApi
import de.oblefen.net.data.repository.InstrumentRepository
import news.detail.NewsBookmarkStore
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

// Resolves the dependency of the given lazy slot from the global Koin root scope.
class ServiceLocatorFactory(component: KoinComponent, val index: Int) : () -> Any {
    /**
     * Each call looks up GlobalContext afresh, so Koin must already be started or
     * GlobalContext.get() throws IllegalStateException, and a type with no definition also throws.
     * Several indices map to the same type; for example 0, 8, 9, 20 and 21 all give
     * NumberFormatter. Whether repeated calls share one instance depends on how that type is
     * declared in Koin.
     */
    override fun invoke(): Any {
        when (index) {
            0 -> return GlobalContext.get().get<NumberFormatter>()
            1 -> return GlobalContext.get().get<DateFormatter>()
            2 -> return GlobalContext.get().get<NewsBookmarkStore>()
            3 -> return GlobalContext.get().get<ResourceReader>()
            4 -> return GlobalContext.get().get<NewsBookmarkStore>()
            5 -> return GlobalContext.get().get<InstrumentRepository>()
            6 -> return GlobalContext.get().get<InstrumentService>()
            7 -> return GlobalContext.get().get<GdprConsentClient>()
            8 -> return GlobalContext.get().get<NumberFormatter>()
            9 -> return GlobalContext.get().get<NumberFormatter>()
            10 -> return GlobalContext.get().get<DateFormatter>()
            11 -> return GlobalContext.get().get<UrlOpener>()
            12 -> return GlobalContext.get().get<ThemeChecker>()
            13-> return GlobalContext.get().get<ClickTracker>()
            14 -> return GlobalContext.get().get<UrlOpener>()
            15 -> return GlobalContext.get().get<RemoteConfigSetup>()
            16 -> return GlobalContext.get().get<ClickTracker>()
            17 -> return GlobalContext.get().get<ThemeChecker>()
            18 -> return GlobalContext.get().get<NewsBookmarkStore>()
            19 -> return GlobalContext.get().get<ResourceReader>()
            20 -> return GlobalContext.get().get<NumberFormatter>()
            21 -> return GlobalContext.get().get<NumberFormatter>()
            22 -> return GlobalContext.get().get<DateFormatter>()
            23-> return GlobalContext.get().get<NewsBookmarkStore>()
            24 -> return GlobalContext.get().get<NewsBookmarkStore>()
            25 -> return GlobalContext.get().get<HttpApi>()
            26 -> return GlobalContext.get().get<DateFormatter>()
            27 -> return GlobalContext.get().get<NewsBookmarkStore>()
            28 -> return GlobalContext.get().get<ResourceReader>()
        }

        // Any index outside 0 to 28, negative ones included, falls back to NumberFormatter, so
        // every call ends in a lookup.
        return GlobalContext.get().get<NumberFormatter>()

    }
}
