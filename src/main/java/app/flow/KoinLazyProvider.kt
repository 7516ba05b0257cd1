/*
 * Resolves one dependency from Koin's global root scope, picked by the integer scopeId, each time
 * the object is called as a no-argument function. Because KoinLazyProvider implements () -> Any?,
 * an instance can be handed to anything that takes a value supplier, such as a lazy initializer,
 * and the lookup runs only on invoke, not at construction. Every call goes through GlobalContext,
 * so Koin must be started before the first invoke.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.flow

import app.account.UserManager
import app.actions.ClickTracker
import app.actions.DateFormatter
import app.actions.FeedbackEmailSender
import app.actions.GdprConsentClient
import app.actions.InstrumentService
import app.actions.InstrumentTabs
import app.actions.NumberFormatter
import app.actions.PrefsStore
import app.actions.PriceAlertManager
import app.actions.PushAlertManager
import app.actions.RemoteConfigSetup
import app.actions.ResourceReader
import app.actions.SettingsProvider
import de.oblefen.net.data.repository.InstrumentRepository
import de.oblefen.net.finapi.DepotManager
import de.oblefen.net.push.RealtimePushManager
import di.InjectionComponent
import org.koin.core.context.GlobalContext

/**
 * scopeId alone selects the requested class; the same id always asks for the same class.
 */
class KoinLazyProvider(root: InjectionComponent, val scopeId: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Several ids ask for the same class: 22 and 27 for List, 3, 17, 18 and 26 for
        // UserManager, 5, 12, 20 and 24 for RemoteConfigSetup, 7, 9 and 15 for NumberFormatter, 10
        // and 16 for InstrumentService, and 11 and 21 for PrefsStore. For those classes, whether
        // callers share one instance depends on how the Koin module declares the type, not on the
        // id.
        return when (scopeId) {
            // get with a null qualifier and null parameters resolves the unnamed definition for
            // the class; when no such definition is registered, Koin throws rather than returning
            // null.
            28 -> GlobalContext.get().scopeRegistry.rootScope.get(SettingsProvider::class, null, null)
            // List::class carries no element type, so this resolves the single unqualified
            // definition registered under List, whatever its elements are.
            27 -> GlobalContext.get().scopeRegistry.rootScope.get(List::class, null, null)
            26 -> GlobalContext.get().scopeRegistry.rootScope.get(UserManager::class, null, null)
            25 -> GlobalContext.get().scopeRegistry.rootScope.get(RealtimePushManager::class, null, null)
            24 -> GlobalContext.get().scopeRegistry.rootScope.get(RemoteConfigSetup::class, null, null)
            23 -> GlobalContext.get().scopeRegistry.rootScope.get(ResourceReader::class, null, null)
            22 -> GlobalContext.get().scopeRegistry.rootScope.get(List::class, null, null)
            21 -> GlobalContext.get().scopeRegistry.rootScope.get(PrefsStore::class, null, null)
            20 -> GlobalContext.get().scopeRegistry.rootScope.get(RemoteConfigSetup::class, null, null)
            19 -> GlobalContext.get().scopeRegistry.rootScope.get(InstrumentTabs::class, null, null)
            18 -> GlobalContext.get().scopeRegistry.rootScope.get(UserManager::class, null, null)
            17 -> GlobalContext.get().scopeRegistry.rootScope.get(UserManager::class, null, null)
            16 -> GlobalContext.get().scopeRegistry.rootScope.get(InstrumentService::class, null, null)
            15 -> GlobalContext.get().scopeRegistry.rootScope.get(NumberFormatter::class, null, null)
            14 -> GlobalContext.get().scopeRegistry.rootScope.get(DateFormatter::class, null, null)
            13 -> GlobalContext.get().scopeRegistry.rootScope.get(InstrumentRepository::class, null, null)
            12 -> GlobalContext.get().scopeRegistry.rootScope.get(RemoteConfigSetup::class, null, null)
            11 -> GlobalContext.get().scopeRegistry.rootScope.get(PrefsStore::class, null, null)
            10 -> GlobalContext.get().scopeRegistry.rootScope.get(InstrumentService::class, null, null)
            9 -> GlobalContext.get().scopeRegistry.rootScope.get(NumberFormatter::class, null, null)
            8 -> GlobalContext.get().scopeRegistry.rootScope.get(DepotManager::class, null, null)
            7 -> GlobalContext.get().scopeRegistry.rootScope.get(NumberFormatter::class, null, null)
            6 -> GlobalContext.get().scopeRegistry.rootScope.get(GdprConsentClient::class, null, null)
            5 -> GlobalContext.get().scopeRegistry.rootScope.get(RemoteConfigSetup::class, null, null)
            4 -> GlobalContext.get().scopeRegistry.rootScope.get(PushAlertManager::class, null, null)
            3 -> GlobalContext.get().scopeRegistry.rootScope.get(UserManager::class, null, null)
            2 -> GlobalContext.get().scopeRegistry.rootScope.get(FeedbackEmailSender::class, null, null)
            1 -> GlobalContext.get().scopeRegistry.rootScope.get(ClickTracker::class, null, null)
            // Id 0 is the lowest case. Any id outside 0 to 28, negatives included, falls through
            // to the else branch and gets RealtimePushManager, the same class as id 25.
            0 -> GlobalContext.get().scopeRegistry.rootScope.get(PriceAlertManager::class, null, null)
            else -> GlobalContext.get().scopeRegistry.rootScope.get(RealtimePushManager::class, null, null)
        }
    }
}
