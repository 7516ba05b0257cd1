/*
 * Serves as a Koin definition factory whose index chooses which configuration value to build or
 * read. Most indices construct a new object or read a string resource through the Android context
 * held by the scope. Index 17 takes its renderer's dependency from that same scope.
 */
package providers

import de.oblefen.net.R
import config.AppConfig
import config.EnvironmentConfig
import config.FeatureConfig
import de.oblefen.net.data.model.GdprProperties
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.AppSettings
import java.util.Locale

/**
 * Values of the config module, picked by [index]. The API's "host" and "endpoint" are settings:
 * the system properties finnet.host / finnet.endpoint, else the string resources api_host / api_endpoint.
 */
class DefinitionProvider(private val index: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Indices not listed here, such as 18 or 19, fail with an IllegalStateException from error().
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        11 -> AppConfig()
        12 -> Locale.GERMANY
        13 -> GdprProperties(0, 0, "finnet", "0")
        14 -> FeatureConfig()
        15 -> EnvironmentConfig()
        // The system property takes precedence, so setting it overrides the bundled resource
        // without a rebuild.
        16 -> System.getProperty("finnet.host") ?: scope.androidContext().getString(R.string.api_host)
        17 -> banner.BannerRenderer(scope.get())
        20 -> AppSettings()
        21 -> System.getProperty("finnet.endpoint") ?: scope.androidContext().getString(R.string.api_endpoint)
        22 -> scope.androidContext().getString(R.string.ivw_offer_identifier)
        23 -> Locale.GERMANY.country
        24 -> scope.androidContext().getString(R.string.elronex_channel_id)
        else -> error("config value $index is not defined")
    }
}
