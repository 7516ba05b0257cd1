/*
 * Implements () -> Any? as a function object that resolves one dependency from Koin's global
 * container. The selector, fixed at construction, picks the class that invoke asks for. Several
 * selectors lead to the same class, so callers with different selectors can get the same
 * definition. Any selector outside 0 to 28, negative values included, falls through to PrefsStore.
 */
package app.instrument.feed

import app.actions.BannerLoader
import app.actions.DateFormatter
import app.actions.DeepLinkParser
import app.actions.DepotEditState
import app.actions.InAppUpdateHelper
import app.actions.InstrumentService
import app.actions.NumberFormatter
import app.actions.PrefsStore
import app.actions.RatingDialogController
import app.actions.RemoteConfigSetup
import app.actions.ResourceReader
import app.actions.UrlOpener
import app.biometric.BiometricHelper
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import app.navigation.FragmentStackManager
import de.oblefen.net.data.remote.service.HttpApi
import de.oblefen.net.data.task.GetDefinitionsUseCase
import de.oblefen.net.push.RealtimePushManager

/**
 * Resolves one dependency from the root scope; [selector] picks the type.
 */
class ServiceResolver(koin: KoinComponent, val selector: Int) : () -> Any? {

    /**
     * Resolves on every call through GlobalContext.get() rather than caching, so each call sees
     * whatever registry is current then. Null qualifier and parameters select the default,
     * unqualified definition.
     */
    override fun invoke(): Any? {
        // Each branch asks for the default binding of one class; Koin's get throws rather than
        // returning null when no matching definition is registered.
        return when (selector) {
            // Selectors 0, 5, 7, 8, 10 and 12 all resolve DateFormatter, so under the same
            // registry they share that one definition.
            0 -> GlobalContext.get().get<Any?>(DateFormatter::class, null, null)
            // Selectors 1, 4, 6, 9, 11 and 13 all resolve NumberFormatter.
            1 -> GlobalContext.get().get<Any?>(NumberFormatter::class, null, null)
            // ResourceReader is reached by selectors 2 and 17, and UrlOpener by 3 and 25.
            2 -> GlobalContext.get().get<Any?>(ResourceReader::class, null, null)
            3 -> GlobalContext.get().get<Any?>(UrlOpener::class, null, null)
            4 -> GlobalContext.get().get<Any?>(NumberFormatter::class, null, null)
            5 -> GlobalContext.get().get<Any?>(DateFormatter::class, null, null)
            6 -> GlobalContext.get().get<Any?>(NumberFormatter::class, null, null)
            7 -> GlobalContext.get().get<Any?>(DateFormatter::class, null, null)
            8 -> GlobalContext.get().get<Any?>(DateFormatter::class, null, null)
            9 -> GlobalContext.get().get<Any?>(NumberFormatter::class, null, null)
            10 -> GlobalContext.get().get<Any?>(DateFormatter::class, null, null)
            11 -> GlobalContext.get().get<Any?>(NumberFormatter::class, null, null)
            12 -> GlobalContext.get().get<Any?>(DateFormatter::class, null, null)
            13 -> GlobalContext.get().get<Any?>(NumberFormatter::class, null, null)
            // Selectors 14 to 24 each resolve a class that no other selector uses.
            14 -> GlobalContext.get().get<Any?>(HttpApi::class, null, null)
            15 -> GlobalContext.get().get<Any?>(DeepLinkParser::class, null, null)
            16 -> GlobalContext.get().get<Any?>(BiometricHelper::class, null, null)
            17 -> GlobalContext.get().get<Any?>(ResourceReader::class, null, null)
            18 -> GlobalContext.get().get<Any?>(BannerLoader::class, null, null)
            19 -> GlobalContext.get().get<Any?>(RealtimePushManager::class, null, null)
            20 -> GlobalContext.get().get<Any?>(InAppUpdateHelper::class, null, null)
            21 -> GlobalContext.get().get<Any?>(RemoteConfigSetup::class, null, null)
            22 -> GlobalContext.get().get<Any?>(GetDefinitionsUseCase::class, null, null)
            23 -> GlobalContext.get().get<Any?>(FragmentStackManager::class, null, null)
            24 -> GlobalContext.get().get<Any?>(DepotEditState::class, null, null)
            25 -> GlobalContext.get().get<Any?>(UrlOpener::class, null, null)
            26 -> GlobalContext.get().get<Any?>(RatingDialogController::class, null, null)
            27 -> GlobalContext.get().get<Any?>(InstrumentService::class, null, null)
            // The lookup key is the raw List class, so only a definition registered under List
            // itself matches, whatever its element type.
            28 -> GlobalContext.get().get<Any?>(List::class, null, null)
            else -> GlobalContext.get().get<Any?>(PrefsStore::class, null, null)
        }
    }
}
