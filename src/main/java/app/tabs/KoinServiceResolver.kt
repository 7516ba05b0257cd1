/*
 * Maps the index fixed at construction to one service class and resolves an instance of that class
 * from the scope of the registry in the global Koin context. Because the index never changes, one
 * resolver always asks for the same type. TabPagerAdapter builds it with index 0, hands it to
 * c_2.D together with LazyMode.SYNCHRONIZED, and reads the InstrumentTabs result through value.
 */
package app.tabs

import app.account.UserManager
import app.actions.DepotEditState
import app.actions.FeedbackEmailSender
import app.actions.GdprConsentClient
import app.actions.InstrumentTabs
import app.actions.NumberFormatter
import app.actions.PrefsStore
import app.actions.PushAlertManager
import app.actions.ThemeChecker
import app.biometric.BiometricHelper
import di.KoinComponent
import org.koin.core.context.GlobalContext
import di.context.registry
import di.context.resolve
import di.context.scope
import functions.Factory

/**
 * Resolves the dependency selected by [index] through Koin.
 */
class KoinServiceResolver(component: KoinComponent, val index: Int) : Factory {

    /**
     * Each call resolves again against the scope GlobalContext holds at that moment. What comes back
     * is whatever that scope returns for the type.
     */
    override fun invoke(): Any {
        // Indices 0 through 9 each name one class; every other value, such as 10 or -1, falls
        // through to PushAlertManager.
        return when(index) {
            0 -> {
                GlobalContext.get().registry.scope.resolve(InstrumentTabs::class, null, null)
            }
            1 -> {
                GlobalContext.get().registry.scope.resolve(NumberFormatter::class, null, null)
            }
            2 -> {
                GlobalContext.get().registry.scope.resolve(ThemeChecker::class, null, null)
            }
            3 -> {
                GlobalContext.get().registry.scope.resolve(PrefsStore::class, null, null)
            }
            4 -> {
                GlobalContext.get().registry.scope.resolve(GdprConsentClient::class, null, null)
            }
            5 -> {
                GlobalContext.get().registry.scope.resolve(FeedbackEmailSender::class, null, null)
            }
            6 -> {
                // The class literal carries no element type, so this asks for whatever the scope
                // yields for List as a whole.
                GlobalContext.get().registry.scope.resolve(List::class, null, null)
            }
            7 -> {
                GlobalContext.get().registry.scope.resolve(BiometricHelper::class, null, null)
            }
            8 -> {
                GlobalContext.get().registry.scope.resolve(UserManager::class, null, null)
            }
            9 -> {
                GlobalContext.get().registry.scope.resolve(DepotEditState::class, null, null)
            }
            else -> {
                GlobalContext.get().registry.scope.resolve(PushAlertManager::class, null, null)
            }
        }
    }
}
