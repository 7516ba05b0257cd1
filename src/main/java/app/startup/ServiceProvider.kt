/*
 * Resolves one dependency from Koin, chosen by a fixed index, so that a single class can serve as
 * a no-argument factory for many service types. Each call to invoke looks the type up again
 * through the given KoinComponent. Whether that returns the same instance each time depends on how
 * the type is declared in the Koin module. Several indices map to the same type: for example, 8,
 * 16, 19, 20, 23 and 26 all yield a NumberFormatter.
 */
package app.startup

import ads.AdManager
import app.account.UserManager
import app.actions.ActiveRequestCounter
import app.actions.BisonCredentialsExpiry
import app.actions.DateFormatter
import app.actions.GdprConsentClient
import app.actions.InstrumentTabs
import app.actions.MarkerLayoutHelper
import app.actions.NumberFormatter
import app.actions.PreferenceStore
import app.actions.PushAlertManager
import app.actions.ResourceReader
import app.actions.StringCipher
import de.oblefen.net.data.repository.UserApiRepository
import de.oblefen.net.push.RealtimePushManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The index is fixed at construction and decides which type every invoke on this instance returns.
 */
class ServiceProvider(
    private val koinComponent: KoinComponent,
    val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Indices 0 to 28 each name a type; any other value, negatives included, yields a
        // DateFormatter.
        return when (index) {
            0 -> koinComponent.get<PushAlertManager>()
            1 -> koinComponent.get<GdprConsentClient>()
            2 -> koinComponent.get<UserManager>()
            3 -> koinComponent.get<AdManager>()
            4 -> koinComponent.get<ActiveRequestCounter>()
            5 -> koinComponent.get<UserApiRepository>()
            6 -> koinComponent.get<StringCipher>()
            7 -> koinComponent.get<RealtimePushManager>()
            8 -> koinComponent.get<NumberFormatter>()
            9 -> koinComponent.get<DateFormatter>()
            10 -> koinComponent.get<PreferenceStore>()
            11 -> koinComponent.get<DateFormatter>()
            12 -> koinComponent.get<ResourceReader>()
            13 -> koinComponent.get<BisonCredentialsExpiry>()
            14 -> koinComponent.get<UserManager>()
            15 -> koinComponent.get<RealtimePushManager>()
            16 -> koinComponent.get<NumberFormatter>()
            17 -> koinComponent.get<DateFormatter>()
            18 -> koinComponent.get<ResourceReader>()
            19 -> koinComponent.get<NumberFormatter>()
            20 -> koinComponent.get<NumberFormatter>()
            21 -> koinComponent.get<DateFormatter>()
            22 -> koinComponent.get<DateFormatter>()
            23 -> koinComponent.get<NumberFormatter>()
            24 -> koinComponent.get<PreferenceStore>()
            25 -> koinComponent.get<InstrumentTabs>()
            26 -> koinComponent.get<NumberFormatter>()
            27 -> koinComponent.get<MarkerLayoutHelper>()
            28 -> koinComponent.get<AdManager>()
            else -> koinComponent.get<DateFormatter>()
        }
    }
}
