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
import app.di.KoinComponent
import app.functions.Factory
import app.locator.KoinHolder
import app.navigation.FragmentStackManager
import de.oblefen.net.data.remote.service.HttpApi
import de.oblefen.net.data.task.GetDefinitionsUseCase
import de.oblefen.net.push.RealtimePushManager

/**
 * Resolves one dependency from the root scope; [selector] picks the type.
 */
class ServiceResolver(koin: KoinComponent, val selector: Int) : Factory<Any?> {

    /**
     * Resolves on every call through KoinHolder.current() rather than caching, so each call sees
     * whatever registry is current then. Null qualifier and parameters select the default,
     * unqualified definition.
     */
    override fun invoke(): Any? {
        // The selector numbers are the contract with callers, so keep them stable. Several map to
        // the same type: NumberFormatter for 1, 4, 6, 9, 11 and 13, DateFormatter for 0, 5, 7, 8,
        // 10 and 12, ResourceReader for 2 and 17, UrlOpener for 3 and 25. Any value outside 0..28,
        // negatives included, resolves PrefsStore.
        return when (selector) {
            0 -> KoinHolder.current().registry.rootScope.resolve(DateFormatter::class, null, null)
            1 -> KoinHolder.current().registry.rootScope.resolve(NumberFormatter::class, null, null)
            2 -> KoinHolder.current().registry.rootScope.resolve(ResourceReader::class, null, null)
            3 -> KoinHolder.current().registry.rootScope.resolve(UrlOpener::class, null, null)
            4 -> KoinHolder.current().registry.rootScope.resolve(NumberFormatter::class, null, null)
            5 -> KoinHolder.current().registry.rootScope.resolve(DateFormatter::class, null, null)
            6 -> KoinHolder.current().registry.rootScope.resolve(NumberFormatter::class, null, null)
            7 -> KoinHolder.current().registry.rootScope.resolve(DateFormatter::class, null, null)
            8 -> KoinHolder.current().registry.rootScope.resolve(DateFormatter::class, null, null)
            9 -> KoinHolder.current().registry.rootScope.resolve(NumberFormatter::class, null, null)
            10 -> KoinHolder.current().registry.rootScope.resolve(DateFormatter::class, null, null)
            11 -> KoinHolder.current().registry.rootScope.resolve(NumberFormatter::class, null, null)
            12 -> KoinHolder.current().registry.rootScope.resolve(DateFormatter::class, null, null)
            13 -> KoinHolder.current().registry.rootScope.resolve(NumberFormatter::class, null, null)
            14 -> KoinHolder.current().registry.rootScope.resolve(HttpApi::class, null, null)
            15 -> KoinHolder.current().registry.rootScope.resolve(DeepLinkParser::class, null, null)
            16 -> KoinHolder.current().registry.rootScope.resolve(BiometricHelper::class, null, null)
            17 -> KoinHolder.current().registry.rootScope.resolve(ResourceReader::class, null, null)
            18 -> KoinHolder.current().registry.rootScope.resolve(BannerLoader::class, null, null)
            19 -> KoinHolder.current().registry.rootScope.resolve(RealtimePushManager::class, null, null)
            20 -> KoinHolder.current().registry.rootScope.resolve(InAppUpdateHelper::class, null, null)
            21 -> KoinHolder.current().registry.rootScope.resolve(RemoteConfigSetup::class, null, null)
            22 -> KoinHolder.current().registry.rootScope.resolve(GetDefinitionsUseCase::class, null, null)
            23 -> KoinHolder.current().registry.rootScope.resolve(FragmentStackManager::class, null, null)
            24 -> KoinHolder.current().registry.rootScope.resolve(DepotEditState::class, null, null)
            25 -> KoinHolder.current().registry.rootScope.resolve(UrlOpener::class, null, null)
            26 -> KoinHolder.current().registry.rootScope.resolve(RatingDialogController::class, null, null)
            27 -> KoinHolder.current().registry.rootScope.resolve(InstrumentService::class, null, null)
            // Lookup is by the raw List class with no element type, so this returns whatever
            // definition is bound to List.
            28 -> KoinHolder.current().registry.rootScope.resolve(List::class, null, null)
            else -> KoinHolder.current().registry.rootScope.resolve(PrefsStore::class, null, null)
        }
    }
}
