/*
 * Builds the app's Koin dependency module. The top-level module value is created and filled by
 * defineModule, which registers each dependency through Module.indexPrimaryType with an instance
 * factory wrapping a BeanDefinition. A BeanDefinition names the class, an optional named
 * qualifier, the builder that makes the instance, and a Kind. The wrapper decides whether Koin
 * keeps one shared instance (SingleInstanceFactory) or builds a new one per lookup
 * (FactoryInstanceFactory). Most builders are ServiceDefinitions, ConfigCode,
 * DependencyDefinitions, ModuleDefinitions or FactoryLambda objects made with an int, four entries
 * use inline constructor lambdas, and part of the registration is delegated to defineManagers.
 * Registering creates nothing: builders run only when a type is resolved.
 */
package app.di3

import Be.b_2
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import app.account.AuthViewModel
import app.account.UserManager
import app.actions.ActiveRequestCounter
import app.actions.ApiUrlMatcher
import app.actions.BisonCredentialsExpiry
import app.actions.BannerLoader
import app.actions.ClickTracker
import app.actions.DateFormatter
import app.actions.DeepLinkParser
import app.actions.DepotEditState
import app.actions.ErrorMapper
import app.actions.FeedbackEmailSender
import app.actions.GdprConsentClient
import app.actions.InAppUpdateHelper
import app.actions.InstrumentDefinitions
import app.actions.InstrumentService
import app.actions.InstrumentTabs
import app.actions.LimitFactory
import app.actions.MarkerLayoutHelper
import app.actions.NumberFormatter
import app.actions.PreferenceStore
import app.actions.PriceAlertManager
import app.actions.ProviderWrapper
import app.actions.PushAlertManager
import app.actions.RatingDialogController
import app.actions.RemoteConfigSetup
import app.actions.ResourceReader
import app.actions.SettingsProvider
import app.actions.StringCipher
import app.actions.ThemeChecker
import app.actions.UrlOpener
import app.biometric.BiometricHelper
import app.di.FactoryLambda
import app.flags.FeatureFlags
import app.navigation.FragmentStackManager
import ads.AdManager
import de.oblefen.net.FinnetApplication
import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.local.room.converter.NewsInfoConverter
import de.oblefen.net.data.local.source.AnalysisListLocalDataSource
import de.oblefen.net.data.local.source.AnalysisLocalDataSource
import de.oblefen.net.data.local.source.ChartDataLocalDataSource
import de.oblefen.net.data.local.source.DefinitionsLocalDataSource
import de.oblefen.net.data.local.source.FactListLocalDataSource
import de.oblefen.net.data.local.source.FactLocalDataSource
import de.oblefen.net.data.local.source.FactValueListLocalDataSource
import de.oblefen.net.data.local.source.HomeLocalDataSource
import de.oblefen.net.data.local.source.InstrumentGroupLocalDataSource
import de.oblefen.net.data.local.source.InstrumentLocalDataSource
import de.oblefen.net.data.local.source.JsonSearchLocalDataSource
import de.oblefen.net.data.local.source.NewsInfoLocalDataSource
import de.oblefen.net.data.local.source.NewsListLocalDataSource
import de.oblefen.net.data.local.source.SearchHistoryInstrumentLocalDataSource
import de.oblefen.net.data.local.source.TradespotLocalDataSource
import de.oblefen.net.data.local.source.UbsIntegrationLocalDataSource
import de.oblefen.net.data.local.source.UserLocalDataSource
import de.oblefen.net.data.local.source.VideoListLocalDataSource
import de.oblefen.net.data.remote.service.HttpApi
import de.oblefen.net.data.remote.source.AnalysisListRemoteDataSource
import de.oblefen.net.data.remote.source.AnalysisRemoteDataSource
import de.oblefen.net.data.remote.source.ChartDataRemoteDataSource
import de.oblefen.net.data.remote.source.DefinitionsRemoteDataSource
import de.oblefen.net.data.remote.source.DepotDetailRemoteDataSource
import de.oblefen.net.data.remote.source.DepotEditDataSource
import de.oblefen.net.data.remote.source.DepotExchangesRemoteDataSource
import de.oblefen.net.data.remote.source.DepotOrderRemoteDataSource
import de.oblefen.net.data.remote.source.DepotOverviewRemoteDataSource
import de.oblefen.net.data.remote.source.FactListRemoteDataSource
import de.oblefen.net.data.remote.source.FactRemoteDataSource
import de.oblefen.net.data.remote.source.FactRemoteOnlyDataSource
import de.oblefen.net.data.remote.source.FactValueListRemoteDataSource
import de.oblefen.net.data.remote.source.FinApiHttpDataSource
import de.oblefen.net.data.remote.source.HomeRemoteDataSource
import de.oblefen.net.data.remote.source.HsbcIntegrationRemoteDataSource
import de.oblefen.net.data.remote.source.InstrumentGroupRemoteDataSource
import de.oblefen.net.data.remote.source.InstrumentRemoteDataSource
import de.oblefen.net.data.remote.source.JsonSearchRemoteDataSource
import de.oblefen.net.data.remote.source.LimitRemoteDataSource
import de.oblefen.net.data.remote.source.NewsInfoRemoteDataSource
import de.oblefen.net.data.remote.source.NewsListRemoteDataSource
import de.oblefen.net.data.remote.source.UbsIntegrationRemoteDataSource
import de.oblefen.net.data.remote.source.UserApiRemoteDataSource
import de.oblefen.net.data.remote.source.UserRemoteDataSource
import de.oblefen.net.data.remote.source.VideoListRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import de.oblefen.net.data.repository.AnalysisListRepository
import de.oblefen.net.data.repository.AnalysisRepository
import de.oblefen.net.data.repository.ChartDataRepository
import de.oblefen.net.data.repository.DefinitionsRepository
import de.oblefen.net.data.repository.DepotDetailRepository
import de.oblefen.net.data.repository.DepotEditRepository
import de.oblefen.net.data.repository.DepotExchangesRepository
import de.oblefen.net.data.repository.DepotOrderRepository
import de.oblefen.net.data.repository.DepotOverviewRepository
import de.oblefen.net.data.repository.FactListRepository
import de.oblefen.net.data.repository.FactListRepository2
import de.oblefen.net.data.repository.FactRepository
import de.oblefen.net.data.repository.FactRepository2
import de.oblefen.net.data.repository.FactValueListRepository
import de.oblefen.net.data.repository.FinApiRepository
import de.oblefen.net.data.repository.HomeRepository
import de.oblefen.net.data.repository.HsbcIntegrationRepository
import de.oblefen.net.data.repository.InstrumentGroupRepository
import de.oblefen.net.data.repository.InstrumentRepository
import de.oblefen.net.data.repository.LimitRepository
import de.oblefen.net.data.repository.NewsInfoRepository
import de.oblefen.net.data.repository.NewsListRepository
import de.oblefen.net.data.repository.RemoteFactListRepository
import de.oblefen.net.data.repository.SearchHistoryInstrumentRepository
import de.oblefen.net.data.repository.SearchRepository
import de.oblefen.net.data.repository.UbsIntegrationRepository
import de.oblefen.net.data.repository.UserApiRepository
import de.oblefen.net.data.repository.UserRepository
import de.oblefen.net.data.repository.VideoListRepository
import de.oblefen.net.data.task.GetDefinitionsUseCase
import de.oblefen.net.finapi.DepotManager
import de.oblefen.net.push.RealtimePushManager
import de.oblefen.net.push.util.MdsngSocketConnectionUtil
import de.oblefen.net.push.util.RealtimePushUtil
import de.oblefen.net.solremex.SolreMexUtil
import de.oblefen.net.solremex.SolreMexViewModel
import org.koin.core.qualifier.named
import net.dorraro.DefinitionsStore
import news.detail.NewsBookmarkStore
import android.net.ConnectivityManager
import android.view.WindowManager
import java.io.File
import services.AppState

/**
 * Each entry passes one of these two values as its last argument. All but three pass singleton,
 * and those three are the ones wrapped in FactoryInstanceFactory instead of SingleInstanceFactory.
 */
private val singleton = Kind.Singleton
/**
 * Kind is data kept on the BeanDefinition. Whether a lookup gets a shared object or a fresh one
 * comes from the wrapper class. Putting this value on an entry that is still wrapped in
 * SingleInstanceFactory would not stop the instance from being cached.
 */
private val factory = Kind.Factory

/**
 * The top-level val runs defineModule on a new Module as part of its own initializer, so every
 * entry below is added before any code can read module.
 */
val module: Module = Module().also(::defineModule)

// Registers the app's singletons and factories; the String entries are told apart by named qualifiers.
@OptIn(KoinInternalApi::class)
fun defineModule(module: Module): Unit {
    // Each entry pairs a definition class with an int argument, and no pair is used twice.
    // ServiceDefinitions, ConfigCode and DependencyDefinitions each take every argument from
    // 0 to 29 once. ModuleDefinitions takes 0 to 10, and FactoryLambda uses 4 to 29.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), FinnetApplication::class, null, FactoryLambda(4), singleton)))
    // BeanDefinition's first parameter is the scope qualifier, filled here by b_2.r(). Its third
    // parameter is the named qualifier, and null means none. The lookup key is built from the
    // class, the qualifier and the scope qualifier, so ConnectivityManager is found by asking for
    // the class alone.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), ConnectivityManager::class, null, ServiceDefinitions(2), singleton)))
    // As a singleton, one WindowManager object is handed to every class that resolves it, for as
    // long as the container lives.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), WindowManager::class, null, ServiceDefinitions(14), singleton)))
    // All three String entries share String::class, so only the qualifier text keeps their keys
    // apart. For example, get<String>(named("osVersionCode")) reaches ServiceDefinitions(27),
    // while get<String>() with no qualifier matches none of the three.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), String::class, named("osVersionCode"), ServiceDefinitions(27), singleton)))
    // The qualifier text must match exactly at both ends. A consumer asking for
    // named("appversion") would not find this entry, and Koin fails the lookup with no definition
    // found.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), String::class, named("appVersion"), ConfigCode(9), singleton)))
    // Differs from the line above only in the qualifier text. Renaming either qualifier means
    // updating every consumer that requests it by name.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), String::class, named("appVersionCode"), ConfigCode(21), singleton)))
    // Lookups happen after the whole module is loaded, so registering a type before or after the
    // types it depends on makes no difference to resolution.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), FeatureFlags::class, null, ModuleDefinitions(3), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), PreferenceStore::class, null, FactoryLambda(9), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), ThemeChecker::class, null, FactoryLambda(21), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), DateFormatter::class, null, DependencyDefinitions(3), singleton)))
    // File is registered with no qualifier. Any get<File>() from this container returns this one
    // shared object, whatever file a caller has in mind.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), File::class, null, FactoryLambda(26), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), NumberFormatter::class, null, DependencyDefinitions(15), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), UrlOpener::class, null, DependencyDefinitions(24), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), ProviderWrapper::class, null, DependencyDefinitions(25), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), ActiveRequestCounter::class, null, DependencyDefinitions(26), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), ResourceReader::class, null, DependencyDefinitions(27), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), ErrorMapper::class, null, DependencyDefinitions(28), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), DefinitionsStore::class, null, DependencyDefinitions(29), singleton)))
    // defineManagers adds its entries to the same Module object in the middle of this sequence. A
    // class-and-qualifier key registered both there and in this function would collide in the
    // module's mapping.
    defineManagers(module)
    // Each singleton from here on, like those above, is built on first lookup and then reused.
    // Anything it holds lives as long as the container does.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), MarkerLayoutHelper::class, null, ServiceDefinitions(0), singleton)))
    // Generic type arguments are erased at runtime, so this entry is keyed by List alone. A
    // get<List<X>>() resolves here whatever X is, and the caller receives whatever list
    // ServiceDefinitions(1) builds.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), List::class, null, ServiceDefinitions(1), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), RemoteConfigSetup::class, null, ServiceDefinitions(3), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), AdManager::class, null, ServiceDefinitions(5), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), StringCipher::class, null, ServiceDefinitions(6), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), UserManager::class, null, ServiceDefinitions(7), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), BiometricHelper::class, null, ServiceDefinitions(8), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), FragmentStackManager::class, null, ServiceDefinitions(9), singleton)))
    // The fully qualified name keeps this apart from the finapi DepotManager registered near the
    // end. The two are different classes, so they get different keys and both entries stay. The
    // lambda runs with the Koin scope as receiver, and get() infers its type from the
    // constructor's parameter.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), viewmodel.DepotManager::class, null, { viewmodel.DepotManager(get()) }, singleton)))
    // Each get() resolves the type of the constructor parameter in its position. If both
    // parameters have the same type, both receive the same singleton.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), InstrumentTabs::class, null, { InstrumentTabs(get(), get()) }, singleton)))
    // The instance is built on first lookup from one resolved dependency, then cached like the
    // other singleton entries.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), BisonCredentialsExpiry::class, null, { BisonCredentialsExpiry(get()) }, singleton)))
    // AppState takes no constructor arguments, so resolving it never depends on another entry. As
    // a singleton, every consumer sees the same AppState object.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), AppState::class, null, { AppState() }, singleton)))
    // Back to builder objects. The numeric argument has to stay with this class: giving
    // ServiceDefinitions(10) to another line would register its result under that line's class
    // instead.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), DepotEditState::class, null, ServiceDefinitions(10), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), InstrumentService::class, null, ServiceDefinitions(11), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), PriceAlertManager::class, null, ServiceDefinitions(12), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), FeedbackEmailSender::class, null, ServiceDefinitions(13), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), DeepLinkParser::class, null, ServiceDefinitions(16), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), SolreMexUtil::class, null, ServiceDefinitions(17), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), SettingsProvider::class, null, ServiceDefinitions(18), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), InAppUpdateHelper::class, null, ServiceDefinitions(19), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), ClickTracker::class, null, ServiceDefinitions(20), singleton)))
    // The three push entries below are all singletons, so each consumer of
    // MdsngSocketConnectionUtil, RealtimePushUtil or RealtimePushManager gets the same object as
    // every other consumer.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), MdsngSocketConnectionUtil::class, null, ServiceDefinitions(21), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), RealtimePushUtil::class, null, ServiceDefinitions(22), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), RealtimePushManager::class, null, ServiceDefinitions(23), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), PushAlertManager::class, null, ServiceDefinitions(24), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), LimitFactory::class, null, ServiceDefinitions(25), singleton)))
    // A single RoomDb is built on first lookup and reused. Every local data source resolving
    // RoomDb through this container gets that same object.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), RoomDb::class, null, ServiceDefinitions(28), singleton)))
    // Entries that pass factory are wrapped in FactoryInstanceFactory, singleton entries in SingleInstanceFactory. In every
    // line here the wrapper and the kind go together, so changing one means changing the other.
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(b_2.r(), UrlBuilder::class, null, ServiceDefinitions(29), factory)))
    // FactoryInstanceFactory keeps no value, so each get<ApiUrlMatcher>() runs ConfigCode(0) again
    // and returns a new object. Nothing a caller stores on it is seen by the next caller.
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(b_2.r(), ApiUrlMatcher::class, null, ConfigCode(0), factory)))
    // Unlike the two entries above, HttpApi is cached, so all remote data sources that resolve it
    // share one instance.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), HttpApi::class, null, ConfigCode(1), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), GdprConsentClient::class, null, ConfigCode(2), singleton)))
    // The definitions local source, remote source, repository and GetDefinitionsUseCase are
    // registered together with consecutive ConfigCode numbers. All four are singletons, so the use
    // case and its consumers share one chain of objects.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), DefinitionsLocalDataSource::class, null, ConfigCode(3), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), DefinitionsRemoteDataSource::class, null, ConfigCode(4), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), DefinitionsRepository::class, null, ConfigCode(5), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), GetDefinitionsUseCase::class, null, ConfigCode(6), singleton)))
    // The Home group skips ConfigCode(9), which builds the appVersion String near the top of the
    // function.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), HomeLocalDataSource::class, null, ConfigCode(8), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), HomeRemoteDataSource::class, null, ConfigCode(10), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), HomeRepository::class, null, ConfigCode(11), singleton)))
    // Instrument groups follow the same local, remote and repository pattern with ConfigCode 12 to
    // 14.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), InstrumentGroupLocalDataSource::class, null, ConfigCode(12), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), InstrumentGroupRemoteDataSource::class, null, ConfigCode(13), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), InstrumentGroupRepository::class, null, ConfigCode(14), singleton)))
    // InstrumentLocalDataSource, InstrumentRemoteDataSource and InstrumentRepository take
    // ConfigCode 15 to 17. ConfigCode(18) belongs to DepotExchangesRemoteDataSource further down.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), InstrumentLocalDataSource::class, null, ConfigCode(15), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), InstrumentRemoteDataSource::class, null, ConfigCode(16), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), InstrumentRepository::class, null, ConfigCode(17), singleton)))
    // TradespotLocalDataSource is registered on its own, with no remote source or repository
    // beside it in this function.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), TradespotLocalDataSource::class, null, ConfigCode(19), singleton)))
    // NewsInfoConverter and NewsBookmarkStore are container singletons. Code resolving them
    // through Koin shares one object with the news sources and repository.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), NewsInfoLocalDataSource::class, null, ConfigCode(20), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), NewsInfoRemoteDataSource::class, null, ConfigCode(22), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), NewsInfoRepository::class, null, ConfigCode(23), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), NewsInfoConverter::class, null, ConfigCode(24), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), NewsBookmarkStore::class, null, ConfigCode(25), singleton)))
    // The news list entries take ConfigCode 26 to 28. ConfigCode(29) goes to
    // DepotOrderRemoteDataSource below.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), NewsListLocalDataSource::class, null, ConfigCode(26), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), NewsListRemoteDataSource::class, null, ConfigCode(27), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), NewsListRepository::class, null, ConfigCode(28), singleton)))
    // The video entries switch to ModuleDefinitions 0 to 2. ModuleDefinitions(3) is FeatureFlags
    // near the top.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), VideoListLocalDataSource::class, null, ModuleDefinitions(0), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), VideoListRemoteDataSource::class, null, ModuleDefinitions(1), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), VideoListRepository::class, null, ModuleDefinitions(2), singleton)))
    // FactRemoteDataSource and FactRemoteOnlyDataSource are separate classes and keys. Requesting
    // one never yields the other.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), FactLocalDataSource::class, null, ModuleDefinitions(4), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), FactRemoteDataSource::class, null, ModuleDefinitions(5), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), FactRemoteOnlyDataSource::class, null, ModuleDefinitions(6), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), FactListLocalDataSource::class, null, ModuleDefinitions(7), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), FactListRemoteDataSource::class, null, ModuleDefinitions(8), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), FactValueListLocalDataSource::class, null, ModuleDefinitions(9), singleton)))
    // The fact group moves from ModuleDefinitions to FactoryLambda partway through. The builder
    // class has no effect on lookup; only the class in the second argument and the qualifier form
    // the key.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), FactValueListRemoteDataSource::class, null, FactoryLambda(5), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), FactListRepository::class, null, FactoryLambda(6), singleton)))
    // FactListRepository, FactListRepository2 and RemoteFactListRepository are distinct classes,
    // so each has its own singleton. Changing one does not change what the others return.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), FactListRepository2::class, null, FactoryLambda(7), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), RemoteFactListRepository::class, null, FactoryLambda(8), singleton)))
    // FactRepository and FactRepository2 are likewise separate keys with separate cached
    // instances.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), FactRepository::class, null, FactoryLambda(10), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), FactRepository2::class, null, FactoryLambda(11), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), FactValueListRepository::class, null, FactoryLambda(12), singleton)))
    // The chart entries take FactoryLambda 13, 14 and 16. FactoryLambda(15) builds
    // DepotOverviewRepository further down.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), ChartDataLocalDataSource::class, null, FactoryLambda(13), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), ChartDataRemoteDataSource::class, null, FactoryLambda(14), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), ChartDataRepository::class, null, FactoryLambda(16), singleton)))
    // The analysis list and single-analysis groups use FactoryLambda 17 to 23, skipping 21, which
    // builds ThemeChecker.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), AnalysisListLocalDataSource::class, null, FactoryLambda(17), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), AnalysisListRemoteDataSource::class, null, FactoryLambda(18), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), AnalysisListRepository::class, null, FactoryLambda(19), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), AnalysisLocalDataSource::class, null, FactoryLambda(20), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), AnalysisRemoteDataSource::class, null, FactoryLambda(22), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), AnalysisRepository::class, null, FactoryLambda(23), singleton)))
    // The JSON search sources sit next to SearchRepository, which uses FactoryLambda(27).
    // FactoryLambda(26) builds the File entry.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), JsonSearchLocalDataSource::class, null, FactoryLambda(24), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), JsonSearchRemoteDataSource::class, null, FactoryLambda(25), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), SearchRepository::class, null, FactoryLambda(27), singleton)))
    // Search history has a local source and a repository but no remote source here.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), SearchHistoryInstrumentLocalDataSource::class, null, FactoryLambda(28), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), SearchHistoryInstrumentRepository::class, null, FactoryLambda(29), singleton)))
    // The user entries start the DependencyDefinitions run at 0. Numbers 3 and 15 here are
    // DateFormatter and NumberFormatter near the top.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), UserRemoteDataSource::class, null, DependencyDefinitions(0), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), UserLocalDataSource::class, null, DependencyDefinitions(1), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), UserRepository::class, null, DependencyDefinitions(2), singleton)))
    // UserApiRemoteDataSource and UserApiRepository are keyed apart from UserRemoteDataSource and
    // UserRepository, so the two user chains never resolve to each other.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), UserApiRemoteDataSource::class, null, DependencyDefinitions(12), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), UserApiRepository::class, null, DependencyDefinitions(23), singleton)))
    // LimitRemoteDataSource and LimitRepository are separate entries from LimitFactory registered
    // earlier with ServiceDefinitions(25).
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), LimitRemoteDataSource::class, null, ServiceDefinitions(4), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), LimitRepository::class, null, ServiceDefinitions(15), singleton)))
    // The depot remote sources below draw their builders from three different classes:
    // ServiceDefinitions, ConfigCode and ModuleDefinitions.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), DepotOverviewRemoteDataSource::class, null, ServiceDefinitions(26), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), DepotDetailRemoteDataSource::class, null, ConfigCode(7), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), DepotExchangesRemoteDataSource::class, null, ConfigCode(18), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), DepotOrderRemoteDataSource::class, null, ConfigCode(29), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), DepotEditDataSource::class, null, ModuleDefinitions(10), singleton)))
    // The depot repositories follow. DepotOverviewRepository uses FactoryLambda(15), and the rest
    // use DependencyDefinitions 4 to 7.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), DepotOverviewRepository::class, null, FactoryLambda(15), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), DepotDetailRepository::class, null, DependencyDefinitions(4), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), DepotExchangesRepository::class, null, DependencyDefinitions(5), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), DepotOrderRepository::class, null, DependencyDefinitions(6), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), DepotEditRepository::class, null, DependencyDefinitions(7), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), InstrumentDefinitions::class, null, DependencyDefinitions(8), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), BannerLoader::class, null, DependencyDefinitions(9), singleton)))
    // FinApiHttpDataSource and FinApiRepository take DependencyDefinitions 10 and 11, one after
    // the other.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), FinApiHttpDataSource::class, null, DependencyDefinitions(10), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), FinApiRepository::class, null, DependencyDefinitions(11), singleton)))
    // This is de.oblefen.net.finapi.DepotManager from the imports, not the viewmodel.DepotManager
    // registered above. A consumer gets whichever class its requested type names.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), DepotManager::class, null, DependencyDefinitions(13), singleton)))
    // The UBS entries use DependencyDefinitions 14, 16 and 17. Number 15 is NumberFormatter.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), UbsIntegrationLocalDataSource::class, null, DependencyDefinitions(14), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), UbsIntegrationRemoteDataSource::class, null, DependencyDefinitions(16), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), UbsIntegrationRepository::class, null, DependencyDefinitions(17), singleton)))
    // The HSBC integration has a remote source and a repository but no local source here.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), HsbcIntegrationRemoteDataSource::class, null, DependencyDefinitions(18), singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), HsbcIntegrationRepository::class, null, DependencyDefinitions(19), singleton)))
    // As a singleton, one RatingDialogController serves every caller that resolves it.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), RatingDialogController::class, null, DependencyDefinitions(20), singleton)))
    // AuthViewModel passes singleton and uses SingleInstanceFactory, while SolreMexViewModel, just below, passes
    // factory and uses FactoryInstanceFactory. The two view model entries are not registered with the same kind.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(b_2.r(), AuthViewModel::class, null, DependencyDefinitions(21), singleton)))
    // Each get<SolreMexViewModel>() builds a new object, so two consumers resolving it do not
    // share state. AuthViewModel, by contrast, returns the same object on every lookup.
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(b_2.r(), SolreMexViewModel::class, null, DependencyDefinitions(22), factory)))
}
