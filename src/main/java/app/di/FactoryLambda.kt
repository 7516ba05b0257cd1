/*
 * Implements many two-argument functions in one class and picks the body by the index fixed at
 * construction. Indexes 0 and 1 serve CombinedContext: 0 builds its comma-separated text during a
 * fold and 1 merges one element into a context during plus. Indexes 2 and 3 perform serializer
 * lookups over a list of types. The remaining indexes act as Koin definitions that take the scope
 * first and the parameters second, resolve constructor arguments from the scope and return a new
 * instance or an Android value.
 */
package app.di

import app.actions.DateFormatter
import app.actions.ErrorMapper
import app.actions.InstrumentService
import app.actions.PrefsStore
import app.actions.ResourceReader
import app.actions.ThemeChecker
import Rb.H_2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlinx.serialization.builtins.nullable
import kotlin.coroutines.ContinuationInterceptor as CoroutineInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.serialization.modules.EmptySerializersModule
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import android.content.Context
import de.oblefen.net.FinnetApplication
import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.local.source.AnalysisListLocalDataSource
import de.oblefen.net.data.local.source.AnalysisListRoomDbSource
import de.oblefen.net.data.local.source.AnalysisLocalDataSource
import de.oblefen.net.data.local.source.AnalysisRoomDbSource
import de.oblefen.net.data.local.source.ChartDataLocalDataSource
import de.oblefen.net.data.local.source.ChartDataRoomDbSource
import de.oblefen.net.data.local.source.FactListLocalDataSource
import de.oblefen.net.data.local.source.FactLocalDataSource
import de.oblefen.net.data.local.source.JsonSearchLocalDataSource
import de.oblefen.net.data.local.source.JsonSearchRoomDbSource
import de.oblefen.net.data.local.source.SearchHistoryInstrumentLocalDataSource
import de.oblefen.net.data.local.source.SearchHistoryInstrumentRoomDbSource
import de.oblefen.net.data.remote.service.HttpApi
import de.oblefen.net.data.remote.source.AnalysisHttpDataSource
import de.oblefen.net.data.remote.source.AnalysisListHttpDataSource
import de.oblefen.net.data.remote.source.AnalysisListRemoteDataSource
import de.oblefen.net.data.remote.source.AnalysisRemoteDataSource
import de.oblefen.net.data.remote.source.ChartDataHttpDataSource
import de.oblefen.net.data.remote.source.ChartDataRemoteDataSource
import de.oblefen.net.data.remote.source.DepotOverviewRemoteDataSource
import de.oblefen.net.data.remote.source.FactListRemoteDataSource
import de.oblefen.net.data.remote.source.FactRemoteDataSource
import de.oblefen.net.data.remote.source.FactRemoteOnlyDataSource
import de.oblefen.net.data.remote.source.FactValueListHttpDataSource
import de.oblefen.net.data.remote.source.FactValueListRemoteDataSource
import de.oblefen.net.data.remote.source.JsonSearchHttpDataSource
import de.oblefen.net.data.remote.source.JsonSearchRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import de.oblefen.net.data.repository.AnalysisListRepository
import de.oblefen.net.data.repository.AnalysisRepository
import de.oblefen.net.data.repository.ChartDataRepository
import de.oblefen.net.data.repository.DepotOverviewRepository
import de.oblefen.net.data.repository.FactListRepository
import de.oblefen.net.data.repository.FactListRepository2
import de.oblefen.net.data.repository.FactRepository
import de.oblefen.net.data.repository.FactRepository2
import de.oblefen.net.data.repository.FactValueListRepository
import de.oblefen.net.data.repository.RemoteFactListRepository
import de.oblefen.net.data.repository.SearchHistoryInstrumentRepository
import de.oblefen.net.data.repository.SearchRepository

/** Two-argument lambdas chosen by [index]: context folding, serializer lookups and dependency definitions. */
class FactoryLambda(@JvmField val index: Int) : (Any?, Any?) -> Any? {
    /**
     * Every branch casts its arguments without checks, so a caller passing the wrong types for its
     * index gets a ClassCastException; any index outside 0 to 28, negatives included, falls
     * through to the last branch.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (index) {
            // Folding elements A then B from an empty string yields "A" and then "A, B", so
            // elements appear innermost first with no leading separator.
            0 -> (first as String).let { acc ->
                val element = second as ContextElement
                if (acc.isEmpty()) element.toString() else acc + ", " + element
            }

            // Merges one element into the accumulated context; plus folds each element of the
            // added context through this branch, starting from the receiver.
            1 -> {
                val acc = first as CoroutineContext
                val element = second as ContextElement
                // Dropping any element with the same key first makes the new element replace it
                // instead of sitting beside it.
                val removed = acc.minusKey(element.key)
                // If the accumulator held only the replaced element, the result is the new element
                // alone, with no wrapping node.
                if (removed === EmptyCoroutineContext2) element else {
                    // The continuation interceptor is pulled out and put back as the outermost
                    // element, so a lookup for it succeeds on the first node checked.
                    val interceptor = removed[CoroutineInterceptor]
                    if (interceptor == null) {
                        CombinedContext(element, removed)
                    } else {
                        val left = removed.minusKey(CoroutineInterceptor)
                        when {
                            // When the interceptor was the only other element, the result is just
                            // the interceptor wrapped around the new element.
                            left === EmptyCoroutineContext2 -> CombinedContext(interceptor, element)
                            else -> CombinedContext(interceptor, CombinedContext(element, left))
                        }
                    }
                }
            }

            2 -> (first as Rb.d_2).let { clazz ->
                val types = second as List<*>
                // The !! makes a null from H_2.Z fail here with a NullPointerException instead of
                // reaching H_2.Q.
                val serializers = H_2.Z(EmptySerializersModule(), types, true)!!
                H_2.Q(clazz, serializers, Ad.k(types, 0))
            }

            // Follows the same steps as index 2, except Ad.k is given 1 instead of 0 and the
            // result is made nullable.
            3 -> (first as Rb.d_2).let { clazz ->
                val types = second as List<*>
                val serializers = H_2.Z(EmptySerializersModule(), types, true)!!
                // A non-null result from H_2.Q is wrapped with the kotlinx.serialization nullable
                // extension so it also accepts null, while a null result stays null.
                H_2.Q(clazz, serializers, Ad.k(types, 1))?.let { it.nullable }
            }

            4 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                // Needs an Android context registered with Koin, and the application context must
                // be a FinnetApplication or the cast throws ClassCastException.
                scope.androidContext().applicationContext as FinnetApplication
            }

            5 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                // Each scope.get call resolves one dependency by class with no qualifier and no
                // parameters, and Koin throws if no definition for that class can be reached from
                // the scope.
                FactValueListHttpDataSource(
                    scope.get<HttpApi>(HttpApi::class, null, null),
                    scope.get<ErrorMapper>(ErrorMapper::class, null, null),
                )
            }

            6 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                // Pairs the remote and local fact sources with the URL builder; index 10 uses
                // these same three plus a DateFormatter.
                FactListRepository(
                    scope.get<FactRemoteDataSource>(FactRemoteDataSource::class, null, null),
                    scope.get<FactLocalDataSource>(FactLocalDataSource::class, null, null),
                    scope.get<UrlBuilder>(UrlBuilder::class, null, null),
                )
            }

            7 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                // Draws on the fact-list sources and the URL builder, the same three bindings
                // index 11 uses for FactRepository2.
                FactListRepository2(
                    scope.get<FactListRemoteDataSource>(FactListRemoteDataSource::class, null, null),
                    scope.get<FactListLocalDataSource>(FactListLocalDataSource::class, null, null),
                    scope.get<UrlBuilder>(UrlBuilder::class, null, null),
                )
            }

            8 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                // Takes only the remote-only fact source and the URL builder, with no local
                // source.
                RemoteFactListRepository(
                    scope.get<FactRemoteOnlyDataSource>(FactRemoteOnlyDataSource::class, null, null),
                    scope.get<UrlBuilder>(UrlBuilder::class, null, null),
                )
            }

            9 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                // Resolves Context by class through Koin, whereas indexes 4 and 26 read the
                // Android context directly.
                PrefsStore(scope.get<Context>(Context::class, null, null))
            }

            10 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                FactRepository(
                    scope.get<FactRemoteDataSource>(FactRemoteDataSource::class, null, null),
                    scope.get<FactLocalDataSource>(FactLocalDataSource::class, null, null),
                    scope.get<UrlBuilder>(UrlBuilder::class, null, null),
                    scope.get<DateFormatter>(DateFormatter::class, null, null),
                )
            }

            11 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                FactRepository2(
                    scope.get<FactListRemoteDataSource>(FactListRemoteDataSource::class, null, null),
                    scope.get<FactListLocalDataSource>(FactListLocalDataSource::class, null, null),
                    scope.get<UrlBuilder>(UrlBuilder::class, null, null),
                )
            }

            12 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                // Only a remote fact-value source and the URL builder are passed, with no local
                // source.
                FactValueListRepository(
                    scope.get<FactValueListRemoteDataSource>(FactValueListRemoteDataSource::class, null, null),
                    scope.get<UrlBuilder>(UrlBuilder::class, null, null),
                )
            }

            13 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                // The Room sources at indexes 13, 17, 20 and 24 each take only the RoomDb; index
                // 28 also needs an InstrumentService.
                ChartDataRoomDbSource(scope.get<RoomDb>(RoomDb::class, null, null))
            }

            14 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                // The HTTP sources at indexes 5, 14, 18, 22 and 25 all take the same HttpApi and
                // ErrorMapper pair.
                ChartDataHttpDataSource(
                    scope.get<HttpApi>(HttpApi::class, null, null),
                    scope.get<ErrorMapper>(ErrorMapper::class, null, null),
                )
            }

            15 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                // Depot overview data comes from a remote source only, together with the URL
                // builder.
                DepotOverviewRepository(
                    scope.get<DepotOverviewRemoteDataSource>(DepotOverviewRemoteDataSource::class, null, null),
                    scope.get<UrlBuilder>(UrlBuilder::class, null, null),
                )
            }

            16 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                // Like the search-history repository in the last branch, chart data is built
                // without a URL builder, from its remote and local sources alone.
                ChartDataRepository(
                    scope.get<ChartDataRemoteDataSource>(ChartDataRemoteDataSource::class, null, null),
                    scope.get<ChartDataLocalDataSource>(ChartDataLocalDataSource::class, null, null),
                )
            }

            17 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                AnalysisListRoomDbSource(scope.get<RoomDb>(RoomDb::class, null, null))
            }

            18 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                AnalysisListHttpDataSource(
                    scope.get<HttpApi>(HttpApi::class, null, null),
                    scope.get<ErrorMapper>(ErrorMapper::class, null, null),
                )
            }

            19 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                // Follows the common repository shape of remote source, local source and URL
                // builder, which indexes 6, 7, 11, 23 and 27 share.
                AnalysisListRepository(
                    scope.get<AnalysisListRemoteDataSource>(AnalysisListRemoteDataSource::class, null, null),
                    scope.get<AnalysisListLocalDataSource>(AnalysisListLocalDataSource::class, null, null),
                    scope.get<UrlBuilder>(UrlBuilder::class, null, null),
                )
            }

            20 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                AnalysisRoomDbSource(scope.get<RoomDb>(RoomDb::class, null, null))
            }

            21 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                // ThemeChecker gets PrefsStore through Koin like any other binding, so a
                // PrefsStore definition such as index 9 has to be registered.
                ThemeChecker(
                    scope.get<PrefsStore>(PrefsStore::class, null, null),
                    scope.get<ResourceReader>(ResourceReader::class, null, null),
                )
            }

            22 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                AnalysisHttpDataSource(
                    scope.get<HttpApi>(HttpApi::class, null, null),
                    scope.get<ErrorMapper>(ErrorMapper::class, null, null),
                )
            }

            23 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                AnalysisRepository(
                    scope.get<AnalysisRemoteDataSource>(AnalysisRemoteDataSource::class, null, null),
                    scope.get<AnalysisLocalDataSource>(AnalysisLocalDataSource::class, null, null),
                    scope.get<UrlBuilder>(UrlBuilder::class, null, null),
                )
            }

            24 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                JsonSearchRoomDbSource(scope.get<RoomDb>(RoomDb::class, null, null))
            }

            25 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                JsonSearchHttpDataSource(
                    scope.get<HttpApi>(HttpApi::class, null, null),
                    scope.get<ErrorMapper>(ErrorMapper::class, null, null),
                )
            }

            26 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                // Returns the java.io.File of the app's cache directory, taken from the registered
                // Android context.
                scope.androidContext().cacheDir
            }

            27 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                SearchRepository(
                    scope.get<JsonSearchRemoteDataSource>(JsonSearchRemoteDataSource::class, null, null),
                    scope.get<JsonSearchLocalDataSource>(JsonSearchLocalDataSource::class, null, null),
                    scope.get<UrlBuilder>(UrlBuilder::class, null, null),
                )
            }

            28 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                SearchHistoryInstrumentRoomDbSource(
                    scope.get<RoomDb>(RoomDb::class, null, null),
                    scope.get<InstrumentService>(InstrumentService::class, null, null),
                )
            }

            else -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                // Builds the search-history repository from its local source alone.
                SearchHistoryInstrumentRepository(
                    scope.get<SearchHistoryInstrumentLocalDataSource>(SearchHistoryInstrumentLocalDataSource::class, null, null),
                )
            }
        }
    }
}
