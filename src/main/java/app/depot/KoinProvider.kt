/*
 * Maps a small integer index to a dependency type and fetches that type from the globally started
 * Koin container on each invocation. Callers such as the lazy properties in DepotHolder and
 * ScopedDepotBase pass a fixed index and cast the Any? result to the type they expect, so each
 * index and its cast must agree.
 */
package app.depot

import app.account.AuthViewModel
import app.account.UserManager
import app.actions.DateFormatter
import app.actions.GdprConsentClient
import app.actions.InstrumentService
import app.actions.MarkerLayoutHelper
import app.actions.NumberFormatter
import app.actions.PrefsStore
import app.actions.PushAlertManager
import app.actions.ThemeChecker
import app.navigation.FragmentStackManager
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Resolves one dependency from the global Koin container, chosen by [index].
 */
class KoinProvider(
    component: KoinComponent,
    private val index: Int
) : () -> Any? {
    /**
     * Looks up the container again on every call. GlobalContext.get() throws IllegalStateException
     * if Koin has not been started, and get() fails if the type has no definition.
     */
    override fun invoke(): Any? {
        // Any index not listed, including negatives and values above 28, reaches the else branch
        // and yields ThemeChecker.
        return when (index) {
            0 -> GlobalContext.get().get<AuthViewModel>()
            // Indices 1 and 2 both resolve PrefsStore; DepotHolder uses 1 and ScopedDepotBase uses
            // 2.
            1 -> GlobalContext.get().get<PrefsStore>()
            2 -> GlobalContext.get().get<PrefsStore>()
            3 -> GlobalContext.get().get<NumberFormatter>()
            4 -> GlobalContext.get().get<InstrumentService>()
            5 -> GlobalContext.get().get<PushAlertManager>()
            6 -> GlobalContext.get().get<NumberFormatter>()
            7 -> GlobalContext.get().get<InstrumentService>()
            8 -> GlobalContext.get().get<PushAlertManager>()
            9 -> GlobalContext.get().get<UserManager>()
            10 -> GlobalContext.get().get<NumberFormatter>()
            11 -> GlobalContext.get().get<AuthViewModel>()
            12 -> GlobalContext.get().get<PrefsStore>()
            13 -> GlobalContext.get().get<NumberFormatter>()
            14 -> GlobalContext.get().get<InstrumentService>()
            15 -> GlobalContext.get().get<PushAlertManager>()
            16 -> GlobalContext.get().get<UserManager>()
            17 -> GlobalContext.get().get<FragmentStackManager>()
            18 -> GlobalContext.get().get<UserManager>()
            19 -> GlobalContext.get().get<FragmentStackManager>()
            20 -> GlobalContext.get().get<InstrumentService>()
            21 -> GlobalContext.get().get<InstrumentService>()
            22 -> GlobalContext.get().get<NumberFormatter>()
            23 -> GlobalContext.get().get<NumberFormatter>()
            24 -> GlobalContext.get().get<MarkerLayoutHelper>()
            25 -> GlobalContext.get().get<DateFormatter>()
            26 -> GlobalContext.get().get<NumberFormatter>()
            27 -> GlobalContext.get().get<DateFormatter>()
            28 -> GlobalContext.get().get<GdprConsentClient>()
            else -> GlobalContext.get().get<ThemeChecker>()
        }
    }
}
