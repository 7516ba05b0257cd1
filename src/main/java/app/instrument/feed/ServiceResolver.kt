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
import Y2.KoinHolder
import app.navigation.FragmentStackManager
import de.oblefen.net.data.remote.service.HttpApi
import de.oblefen.net.data.task.GetDefinitionsUseCase
import de.oblefen.net.push.RealtimePushManager

/**
 * Resolves one dependency from the root scope; [selector] picks the type.
 */
class ServiceResolver(koin: KoinComponent, val selector: Int) : () -> Any? {

    /**
     * Resolves on every call through KoinHolder.get() rather than caching, so each call sees
     * whatever registry is current then. Null qualifier and parameters select the default,
     * unqualified definition.
     */
    override fun invoke(): Any? {
        // The selector numbers are the contract with callers, so keep them stable. Several map to
        // the same type: NumberFormatter for 1, 4, 6, 9, 11 and 13, DateFormatter for 0, 5, 7, 8,
        // 10 and 12, ResourceReader for 2 and 17, UrlOpener for 3 and 25. Any value outside 0..28,
        // negatives included, resolves PrefsStore.
        return when (selector) {
            0 -> KoinHolder.get().get<Any?>(DateFormatter::class, null, null)
            1 -> KoinHolder.get().get<Any?>(NumberFormatter::class, null, null)
            2 -> KoinHolder.get().get<Any?>(ResourceReader::class, null, null)
            3 -> KoinHolder.get().get<Any?>(UrlOpener::class, null, null)
            4 -> KoinHolder.get().get<Any?>(NumberFormatter::class, null, null)
            5 -> KoinHolder.get().get<Any?>(DateFormatter::class, null, null)
            6 -> KoinHolder.get().get<Any?>(NumberFormatter::class, null, null)
            7 -> KoinHolder.get().get<Any?>(DateFormatter::class, null, null)
            8 -> KoinHolder.get().get<Any?>(DateFormatter::class, null, null)
            9 -> KoinHolder.get().get<Any?>(NumberFormatter::class, null, null)
            10 -> KoinHolder.get().get<Any?>(DateFormatter::class, null, null)
            11 -> KoinHolder.get().get<Any?>(NumberFormatter::class, null, null)
            12 -> KoinHolder.get().get<Any?>(DateFormatter::class, null, null)
            13 -> KoinHolder.get().get<Any?>(NumberFormatter::class, null, null)
            14 -> KoinHolder.get().get<Any?>(HttpApi::class, null, null)
            15 -> KoinHolder.get().get<Any?>(DeepLinkParser::class, null, null)
            16 -> KoinHolder.get().get<Any?>(BiometricHelper::class, null, null)
            17 -> KoinHolder.get().get<Any?>(ResourceReader::class, null, null)
            18 -> KoinHolder.get().get<Any?>(BannerLoader::class, null, null)
            19 -> KoinHolder.get().get<Any?>(RealtimePushManager::class, null, null)
            20 -> KoinHolder.get().get<Any?>(InAppUpdateHelper::class, null, null)
            21 -> KoinHolder.get().get<Any?>(RemoteConfigSetup::class, null, null)
            22 -> KoinHolder.get().get<Any?>(GetDefinitionsUseCase::class, null, null)
            23 -> KoinHolder.get().get<Any?>(FragmentStackManager::class, null, null)
            24 -> KoinHolder.get().get<Any?>(DepotEditState::class, null, null)
            25 -> KoinHolder.get().get<Any?>(UrlOpener::class, null, null)
            26 -> KoinHolder.get().get<Any?>(RatingDialogController::class, null, null)
            27 -> KoinHolder.get().get<Any?>(InstrumentService::class, null, null)
            // Lookup is by the raw List class with no element type, so this returns whatever
            // definition is bound to List.
            28 -> KoinHolder.get().get<Any?>(List::class, null, null)
            else -> KoinHolder.get().get<Any?>(PrefsStore::class, null, null)
        }
    }
}
