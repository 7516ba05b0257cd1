/*
 * Builds one dependency object per call for a Koin container. Each ServiceDefinitions instance is
 * fixed to an index, and invoke switches on that index to construct a helper, manager, data
 * source, system service, Room database or string. Branches that need collaborators fetch them
 * from the given scope by class, sometimes with a NamedQualifier, and cast the result, so those
 * bindings must resolve in that scope when the branch runs. The params argument is never read. The
 * result is typed Any, so whoever registers an instance must pair each index with the type its
 * branch returns.
 */
package app.di3

import org.koin.android.ext.koin.androidContext
import qualifier.NamedQualifier
import scope.KoinScope
import app.actions.ClickTracker
import app.actions.DateFormatter
import app.actions.DepotEditState
import app.actions.DeepLinkParser
import app.actions.ErrorMapper
import app.actions.FeedbackEmailSender
import app.actions.InAppUpdateHelper
import app.actions.InstrumentService
import app.actions.LimitFactory
import app.actions.MarkerLayoutHelper
import app.actions.PrefsStore
import app.actions.PriceAlertManager
import app.actions.PushAlertManager
import app.actions.RemoteConfigSetup
import app.actions.ResourceReader
import app.actions.SettingsProvider
import app.actions.StringCipher
import app.actions.UrlOpener
import app.account.UserManager
import app.biometric.BiometricHelper
import app.analytics.FirebaseTracker
import app.analytics.NoOpTracker
import app.navigation.FragmentStackManager
import ads.AdManager
import org.koin.core.parameter.ParametersHolder
import tracking.IvwTracker
import interceptors.Interceptor
import app.flags.FeatureFlags
import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.remote.service.HttpApi
import de.oblefen.net.data.remote.source.DepotOverviewHttpDataSource
import de.oblefen.net.data.remote.source.LimitHttpDataSource
import de.oblefen.net.data.remote.source.LimitRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import de.oblefen.net.data.repository.InstrumentRepository
import de.oblefen.net.data.repository.LimitRepository
import de.oblefen.net.push.RealtimePushManager
import de.oblefen.net.push.util.MdsngSocketConnectionUtil
import de.oblefen.net.push.util.RealtimePushUtil
import de.oblefen.net.solremex.SolreMexUtil
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.view.WindowManager
import androidx.room.Room

/**
 * The index is read only inside invoke. Any value other than 0 to 28, including a negative one,
 * selects the UrlBuilder branch at the end.
 */
class ServiceDefinitions(private val index: Int) : (KoinScope, ParametersHolder) -> Any {
    /**
     * Each call constructs new objects in the chosen branch and keeps no reference to them, so any
     * sharing depends on how this definition is registered.
     */
    override fun invoke(scope: KoinScope, params: ParametersHolder): Any {
        return when (index) {
            0 -> MarkerLayoutHelper()
            1 -> {
                val firebaseTracker = FirebaseTracker()
                // the resolved context is not used here
                scope.androidContext()
                val noOpTracker = NoOpTracker()
                // This resolves the Context through the plain Context binding, while the other
                // branches use androidContext().
                val context = scope.get(Context::class, null, null) as Context
                // The list holds four interceptors in this order. IvwTracker appears twice: once
                // built with the resolved Context and once with its no-argument constructor.
                listOf<Interceptor>(firebaseTracker, noOpTracker, IvwTracker(context), IvwTracker())
            }
            2 -> {
                val context = scope.androidContext()
                // The non-null cast makes this branch throw rather than return null if the system
                // service is missing or of another type.
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            }
            3 -> {
                // RemoteConfigSetup depends only on the FeatureFlags binding. Branches 5, 19, 21
                // and 24 in turn ask the scope for RemoteConfigSetup.
                val firebaseRemoteConfig = scope.get(FeatureFlags::class, null, null) as FeatureFlags
                RemoteConfigSetup(firebaseRemoteConfig)
            }
            4 -> {
                val httpApi = scope.get(HttpApi::class, null, null) as HttpApi
                val errorMapper = scope.get(ErrorMapper::class, null, null) as ErrorMapper
                // All three strings share the String type, so each is told apart only by its
                // qualifier: appVersion here, host and endpoint in the final branch.
                val appVersion = scope.get(String::class, NamedQualifier("appVersion"), null) as String
                LimitHttpDataSource(httpApi, errorMapper, appVersion)
            }
            5 -> {
                val priceAlertManager = scope.get(PriceAlertManager::class, null, null) as PriceAlertManager
                val remoteConfigSetup = scope.get(RemoteConfigSetup::class, null, null) as RemoteConfigSetup
                val mResourceReader = scope.get(ResourceReader::class, null, null) as ResourceReader
                val context = scope.androidContext()
                // The arguments are passed by name, so PriceAlertManager fills the preferences
                // slot and RemoteConfigSetup fills the settings slot.
                AdManager(
                    preferences = priceAlertManager,
                    settings = remoteConfigSetup,
                    resources = mResourceReader,
                    context = context,
                )
            }
            6 -> StringCipher()
            7 -> {
                val prefsStore = scope.get(PrefsStore::class, null, null) as PrefsStore
                val biometricHelper = scope.get(BiometricHelper::class, null, null)
                    as BiometricHelper
                val dateFormatter = scope.get(DateFormatter::class, null, null) as DateFormatter
                // Resolving UserManager pulls in BiometricHelper, which itself needs PrefsStore
                // and ResourceReader, as branch 8 builds it.
                UserManager(prefsStore, biometricHelper, dateFormatter)
            }
            8 -> {
                val prefsStore = scope.get(PrefsStore::class, null, null) as PrefsStore
                val resourceReader = scope.get(ResourceReader::class, null, null) as ResourceReader
                BiometricHelper(prefsStore, resourceReader)
            }
            9 -> FragmentStackManager()
            10 -> DepotEditState()
            11 -> {
                val resourceReader = scope.get(ResourceReader::class, null, null) as ResourceReader
                val dateFormatter = scope.get(DateFormatter::class, null, null) as DateFormatter
                val instrumentRepository = scope.get(InstrumentRepository::class, null, null)
                    as InstrumentRepository
                InstrumentService(resourceReader, dateFormatter, instrumentRepository)
            }
            12 -> {
                val prefsStore = scope.get(PrefsStore::class, null, null) as PrefsStore
                val userManager = scope.get(UserManager::class, null, null) as UserManager
                // PriceAlertManager takes no constructor arguments, so storage and notifier are
                // assigned right after creation inside apply. Both are resolved before the object
                // exists, and apply returns the configured instance as the branch result.
                PriceAlertManager().apply {
                    this.storage = prefsStore
                    this.notifier = userManager
                }
            }
            13 -> {
                val context = scope.androidContext()
                val resourceReader = scope.get(ResourceReader::class, null, null) as ResourceReader
                val userManager = scope.get(UserManager::class, null, null) as UserManager
                FeedbackEmailSender(context, resourceReader, userManager)
            }
            14 -> {
                val context = scope.androidContext()
                // As with the connectivity branch, a missing or mistyped window service makes the
                // cast throw.
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            }
            15 -> {
                val limitRemoteDataSource = scope.get(LimitRemoteDataSource::class, null, null)
                    as LimitRemoteDataSource
                val urlBuilder = scope.get(UrlBuilder::class, null, null) as UrlBuilder
                // The data source is requested by the LimitRemoteDataSource type, not by
                // LimitHttpDataSource, so this lookup succeeds only if branch 4's object is
                // registered under that type.
                LimitRepository(limitRemoteDataSource, urlBuilder)
            }
            16 -> {
                val resourceReader = scope.get(ResourceReader::class, null, null) as ResourceReader
                val fragmentStackManager = scope.get(FragmentStackManager::class, null, null)
                    as FragmentStackManager
                val instrumentRepository = scope.get(InstrumentRepository::class, null, null)
                    as InstrumentRepository
                DeepLinkParser(resourceReader, fragmentStackManager, instrumentRepository)
            }
            17 -> SolreMexUtil()
            18 -> SettingsProvider()
            19 -> {
                val remoteConfigSetup = scope.get(RemoteConfigSetup::class, null, null)
                    as RemoteConfigSetup
                InAppUpdateHelper(remoteConfigSetup)
            }
            20 -> ClickTracker()
            21 -> {
                val prefsStore = scope.get(PrefsStore::class, null, null) as PrefsStore
                val remoteConfigSetup = scope.get(RemoteConfigSetup::class, null, null)
                    as RemoteConfigSetup
                MdsngSocketConnectionUtil(prefsStore, remoteConfigSetup)
            }
            22 -> RealtimePushUtil()
            23 -> {
                val socketUtil = scope.get(MdsngSocketConnectionUtil::class, null, null)
                    as MdsngSocketConnectionUtil
                val realtimePushUtil = scope.get(RealtimePushUtil::class, null, null)
                    as RealtimePushUtil
                val prefsStore = scope.get(PrefsStore::class, null, null) as PrefsStore
                // The socket helper and push util come from the scope. Branches 21 and 22
                // construct objects of those types, and the socket helper further needs PrefsStore
                // and RemoteConfigSetup.
                RealtimePushManager(socketUtil, realtimePushUtil, prefsStore)
            }
            24 -> {
                val context = scope.androidContext()
                val prefsStore = scope.get(PrefsStore::class, null, null) as PrefsStore
                val userManager = scope.get(UserManager::class, null, null) as UserManager
                val instrumentRepository = scope.get(InstrumentRepository::class, null, null)
                    as InstrumentRepository
                val instrumentService = scope.get(InstrumentService::class, null, null)
                    as InstrumentService
                val urlOpener = scope.get(UrlOpener::class, null, null) as UrlOpener
                val remoteConfigSetup = scope.get(RemoteConfigSetup::class, null, null)
                    as RemoteConfigSetup
                // The arguments are positional, so their order must match the PushAlertManager
                // constructor. This branch pulls in the most bindings, including UserManager and
                // InstrumentService, each with its own dependencies.
                PushAlertManager(
                    context,
                    prefsStore,
                    userManager,
                    instrumentRepository,
                    instrumentService,
                    urlOpener,
                    remoteConfigSetup,
                )
            }
            25 -> LimitFactory()
            26 -> {
                val httpApi = scope.get(HttpApi::class, null, null) as HttpApi
                val errorMapper = scope.get(ErrorMapper::class, null, null) as ErrorMapper
                DepotOverviewHttpDataSource(httpApi, errorMapper)
            }
            // The SDK level and incremental build string are joined with an underscore, read from
            // Build at call time. For example, SDK_INT 34 with INCREMENTAL "abc" gives "34_abc".
            27 -> Build.VERSION.SDK_INT.toString() + "_" + Build.VERSION.INCREMENTAL
            28 -> {
                val context = scope.androidContext()
                // With fallbackToDestructiveMigration, Room drops and recreates the tables when no
                // migration path exists for a schema version change. Stored rows are lost in that
                // case rather than the open failing. The database file name is fixed, so every
                // build opens the same file.
                Room.databaseBuilder(context, RoomDb::class.java, "finnet_database")
                    .fallbackToDestructiveMigration()
                    .build() as RoomDb
            }
            else -> {
                // The host and endpoint strings must both be bound with these qualifiers. Any
                // unmatched index reaches this branch and needs them too.
                val host = scope.get(String::class, NamedQualifier("host"), null) as String
                val endpoint = scope.get(String::class, NamedQualifier("endpoint"), null)
                    as String
                UrlBuilder(host, endpoint)
            }
        }
    }
}
