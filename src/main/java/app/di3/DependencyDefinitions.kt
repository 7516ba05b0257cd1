/*
 * Acts as one Koin-style definition function for many services, choosing what to build by `index`.
 * Each call constructs a new object and asks the scope for every constructor argument by its
 * class. Every lookup passes null for its other two arguments, except the version string, which is
 * looked up under the appVersion NamedQualifier. The parameters holder is never read. Indices 0 to
 * 28 each map to one service, and any other index yields a DefaultDefinition instead of failing.
 */
package app.di3

import android.content.Context
import app.account.AuthViewModel
import app.account.UserManager
import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.local.source.UbsIntegrationLocalDataSource
import de.oblefen.net.data.local.source.UbsIntegrationRoomDbSource
import de.oblefen.net.data.local.source.UserLocalDataSource
import de.oblefen.net.data.local.source.UserPrefSource
import de.oblefen.net.data.remote.service.HttpApi
import de.oblefen.net.data.remote.source.DepotDetailRemoteDataSource
import de.oblefen.net.data.remote.source.DepotEditDataSource
import de.oblefen.net.data.remote.source.DepotExchangesRemoteDataSource
import de.oblefen.net.data.remote.source.DepotOrderRemoteDataSource
import de.oblefen.net.data.remote.source.FinApiHttpDataSource
import de.oblefen.net.data.remote.source.HsbcIntegrationHttpDataSource
import de.oblefen.net.data.remote.source.HsbcIntegrationRemoteDataSource
import de.oblefen.net.data.remote.source.UbsIntegrationHttpDataSource
import de.oblefen.net.data.remote.source.UbsIntegrationRemoteDataSource
import de.oblefen.net.data.remote.source.UserApiHttpDataSource
import de.oblefen.net.data.remote.source.UserApiRemoteDataSource
import de.oblefen.net.data.remote.source.UserHttpDataSource
import de.oblefen.net.data.remote.source.UserRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import de.oblefen.net.data.repository.DepotDetailRepository
import de.oblefen.net.data.repository.DepotEditRepository
import de.oblefen.net.data.repository.DepotExchangesRepository
import de.oblefen.net.data.repository.DepotOrderRepository
import de.oblefen.net.data.repository.FinApiRepository
import de.oblefen.net.data.repository.HsbcIntegrationRepository
import de.oblefen.net.data.repository.LimitRepository
import de.oblefen.net.data.repository.UbsIntegrationRepository
import de.oblefen.net.data.repository.UserApiRepository
import de.oblefen.net.data.repository.UserRepository
import de.oblefen.net.data.task.GetDefinitionsUseCase
import de.oblefen.net.finapi.DepotManager
import de.oblefen.net.solremex.SolreMexViewModel
import defaults.DefaultDefinition
import org.koin.core.parameter.ParametersHolder
import injection.KoinScope
import qualifiers.NamedQualifier
import app.actions.ActiveRequestCounter
import app.actions.BannerLoader
import services.DateFormatter
import app.actions.ErrorMapper
import app.actions.NumberFormatter
import app.actions.InstrumentDefinitions
import app.actions.PrefsStore
import app.actions.ProviderWrapper
import app.actions.RatingDialogController
import app.actions.RemoteConfigSetup
import app.actions.ResourceReader
import app.actions.StringCipher
import app.actions.ThemeChecker
import app.actions.UrlOpener
import java.util.Locale

/**
 * index is fixed at construction, so one instance always builds the same kind of object.
 */
class DependencyDefinitions(@JvmField val index: Int) : (KoinScope, ParametersHolder) -> Any? {

    override fun invoke(scope: KoinScope, parameters: ParametersHolder): Any? {
        return when (index) {
            // The user HTTP source takes the HTTP API, the error mapper and the appVersion string,
            // the same three arguments as cases 10 and 12.
            0 -> {
                // Initializes the companion object first
                UserHttpDataSource.Companion
                UserHttpDataSource(
                    scope.get(HttpApi::class, null, null) as HttpApi,
                    scope.get(ErrorMapper::class, null, null) as ErrorMapper,
                    scope.get(String::class, NamedQualifier("appVersion"), null) as String
                )
            }

            // Cases 1, 15, 21 and 26 take nothing from the scope.
            1 -> UserPrefSource()

            // Asks for the remote and local user sources by their interface types, not by the
            // concrete classes built in cases 0 and 1. It also needs UrlBuilder, StringCipher and
            // UserManager.
            2 -> UserRepository(
                scope.get(UserRemoteDataSource::class, null, null) as UserRemoteDataSource,
                scope.get(UserLocalDataSource::class, null, null) as UserLocalDataSource,
                scope.get(UrlBuilder::class, null, null) as UrlBuilder,
                scope.get(StringCipher::class, null, null) as StringCipher,
                scope.get(UserManager::class, null, null) as UserManager
            )

            // Needs a Context and a Locale bound in the scope.
            3 -> DateFormatter(
                scope.get(Context::class, null, null) as Context,
                scope.get(Locale::class, null, null) as Locale
            )

            // Cases 4 to 7 share one shape: the matching remote or edit source plus the shared
            // UrlBuilder.
            4 -> DepotDetailRepository(
                scope.get(DepotDetailRemoteDataSource::class, null, null) as DepotDetailRemoteDataSource,
                scope.get(UrlBuilder::class, null, null) as UrlBuilder
            )

            5 -> DepotExchangesRepository(
                scope.get(DepotExchangesRemoteDataSource::class, null, null) as DepotExchangesRemoteDataSource,
                scope.get(UrlBuilder::class, null, null) as UrlBuilder
            )

            6 -> DepotOrderRepository(
                scope.get(DepotOrderRemoteDataSource::class, null, null) as DepotOrderRemoteDataSource,
                scope.get(UrlBuilder::class, null, null) as UrlBuilder
            )

            7 -> DepotEditRepository(
                scope.get(DepotEditDataSource::class, null, null) as DepotEditDataSource,
                scope.get(UrlBuilder::class, null, null) as UrlBuilder
            )

            // Cases 8 and 9 both rest on GetDefinitionsUseCase; case 9 also needs PrefsStore.
            8 -> InstrumentDefinitions(
                scope.get(GetDefinitionsUseCase::class, null, null) as GetDefinitionsUseCase
            )

            9 -> BannerLoader(
                scope.get(GetDefinitionsUseCase::class, null, null) as GetDefinitionsUseCase,
                scope.get(PrefsStore::class, null, null) as PrefsStore
            )

            10 -> FinApiHttpDataSource(
                scope.get(HttpApi::class, null, null) as HttpApi,
                scope.get(ErrorMapper::class, null, null) as ErrorMapper,
                scope.get(String::class, NamedQualifier("appVersion"), null) as String
            )

            // Unlike the other repositories, this one asks the scope for the concrete HTTP source
            // class built in case 10.
            11 -> FinApiRepository(
                scope.get(FinApiHttpDataSource::class, null, null) as FinApiHttpDataSource,
                scope.get(UrlBuilder::class, null, null) as UrlBuilder
            )

            12 -> UserApiHttpDataSource(
                scope.get(HttpApi::class, null, null) as HttpApi,
                scope.get(ErrorMapper::class, null, null) as ErrorMapper,
                scope.get(String::class, NamedQualifier("appVersion"), null) as String
            )

            // Only PrefsStore comes from the scope here.
            13 -> {
                // Initializes the companion object first
                DepotManager.Companion
                DepotManager(
                    scope.get(PrefsStore::class, null, null) as PrefsStore
                )
            }

            // Gets only the RoomDb from the scope.
            14 -> UbsIntegrationRoomDbSource(
                scope.get(RoomDb::class, null, null) as RoomDb
            )

            15 -> NumberFormatter()

            // Cases 16 and 18 take the API and the error mapper but, unlike cases 0, 10 and 12, no
            // appVersion string.
            16 -> UbsIntegrationHttpDataSource(
                scope.get(HttpApi::class, null, null) as HttpApi,
                scope.get(ErrorMapper::class, null, null) as ErrorMapper
            )

            // Resolves both of its sources by interface type, so it depends on whatever the scope
            // binds to them.
            17 -> UbsIntegrationRepository(
                scope.get(UbsIntegrationRemoteDataSource::class, null, null) as UbsIntegrationRemoteDataSource,
                scope.get(UbsIntegrationLocalDataSource::class, null, null) as UbsIntegrationLocalDataSource
            )

            18 -> HsbcIntegrationHttpDataSource(
                scope.get(HttpApi::class, null, null) as HttpApi,
                scope.get(ErrorMapper::class, null, null) as ErrorMapper
            )

            // Takes only its remote source, with no UrlBuilder, unlike the depot and user
            // repositories.
            19 -> HsbcIntegrationRepository(
                scope.get(HsbcIntegrationRemoteDataSource::class, null, null) as HsbcIntegrationRemoteDataSource
            )

            // Pulls Context, PrefsStore and RemoteConfigSetup from the scope.
            20 -> RatingDialogController(
                scope.get(Context::class, null, null) as Context,
                scope.get(PrefsStore::class, null, null) as PrefsStore,
                scope.get(RemoteConfigSetup::class, null, null) as RemoteConfigSetup
            )

            21 -> AuthViewModel()

            // The view model gets only a LimitRepository, which none of these cases builds.
            22 -> SolreMexViewModel(
                scope.get(LimitRepository::class, null, null) as LimitRepository
            )

            // Resolves UserApiRemoteDataSource by interface; case 12 builds a concrete HTTP source
            // with the usual three arguments.
            23 -> UserApiRepository(
                scope.get(UserApiRemoteDataSource::class, null, null) as UserApiRemoteDataSource,
                scope.get(UrlBuilder::class, null, null) as UrlBuilder
            )

            // Cases 24 and 27 need only the Context.
            24 -> UrlOpener(
                scope.get(Context::class, null, null) as Context
            )

            // Needs a ThemeChecker, which none of these cases builds.
            25 -> ProviderWrapper(
                scope.get(ThemeChecker::class, null, null) as ThemeChecker
            )

            26 -> ActiveRequestCounter()

            27 -> ResourceReader(
                scope.get(Context::class, null, null) as Context
            )

            // ErrorMapper needs a ResourceReader, so each HTTP source here depends indirectly on
            // whatever ResourceReader the scope returns.
            28 -> ErrorMapper(
                scope.get(ResourceReader::class, null, null) as ResourceReader
            )

            else -> DefaultDefinition()
        }
    }
}
