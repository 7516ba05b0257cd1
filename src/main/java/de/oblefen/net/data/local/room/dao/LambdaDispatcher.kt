/*
 * Routes one untyped argument to one of many small callbacks, picked by the index fixed at
 * construction, so one class can serve as many different single-argument functions. Each branch
 * first casts the argument to the type it expects, so pairing an index with the wrong argument
 * type throws ClassCastException. The branches cover HTTP client and plugin setup, finance type
 * checks, Snackbar setup, ad-load logging, JSON options and query-parameter text. Any index not
 * listed, including negatives or values above 28, falls through to the Snackbar branch.
 */
package de.oblefen.net.data.local.room.dao

import de.oblefen.net.data.remote.service.HttpApi
import de.oblefen.net.finapi.data.FinApiAccountOverview
import de.oblefen.net.finapi.data.FinApiDepot
import de.oblefen.net.finapi.data.MoneyQuotedSecurity
import de.oblefen.net.push.data.model.IQuoteInfo
import de.oblefen.net.solremex.SolreMexBaseFragment
import de.oblefen.net.ui.activity.FullChartActivity
import kotlinx.coroutines.CoroutineDispatcher
import hd.o_2
import ia.E_2
import ia.l_2
import ia.m_2
import ia.n_2
import ia.x_2
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.encodeURLParameter
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import net.jalvovia.client.HttpRequestBuilder
import kotlinx.serialization.json.JsonBuilder
import okhttp3.OkHttpClient
import p4.a
import ga.a
import ga.b
import kotlin.jvm.internal.w_2
import com.google.android.material.snackbar.Snackbar
import kotlin.reflect.KTypeProjection
import timber.log.Timber

/**
 * Shared implementation of several single-argument callbacks; [index] selects which one runs.
 */
class LambdaDispatcher(@JvmField val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val input = p1
        // The result type depends on the index. Indices 8 to 10 and 18 give a Boolean, 16 gives a
        // dispatcher or null, and 20, 27 and 28 give a String. Indices 0 to 6 and 14 pass back
        // whatever the called method returns, and the rest give Unit.
        return when (index) {
            0 -> VideoListDao_Impl.runDeleteAll(input as androidx.sqlite.SQLiteConnection)
            1 -> HttpApi.configureEngine(input as OkHttpConfig)
            2 -> HttpApi.setRequestTimeout(input as HttpTimeout.HttpTimeoutCapabilityConfiguration)
            3 -> HttpApi.installGsonContent(input as ContentNegotiation.Config)
            4 -> HttpApi.emptyInstall(input as HttpClient)
            5 -> HttpApi.configureRetry(input as HttpRequestRetry.Configuration)
            6 -> HttpApi.configureProtocols(input as OkHttpClient.Builder)
            // Indices 7, 11, 13, 25 and 26 and the else branch all run this same body: call a with
            // 3 on the Snackbar, then return Unit.
            7 -> {
                val s = input as Snackbar
                s.a(3)
                Unit
            }
            // Indices 8 to 10 are plain type tests with no cast, so they return false instead of
            // throwing for null or any other type.
            8 -> input is FinApiDepot
            9 -> input is MoneyQuotedSecurity
            10 -> input is FinApiAccountOverview
            11 -> {
                val s = input as Snackbar
                s.a(3)
                Unit
            }
            12 -> {
                val list = input as List<*>
                Unit
            }
            13 -> {
                val s = input as Snackbar
                s.a(3)
                Unit
            }
            14 -> SolreMexBaseFragment.configureSnackBar(input as Snackbar)
            15 -> {
                val result = input as fe.g_2
                if (result != fe.g_2.SUCCESS) {
                    val logger = Timber.Forest
                    // Timber applies this tag only to the next log call on the same thread, so it
                    // must come directly before d.
                    logger.tag("PrebidInterstitial")
                    logger.d("onAdFailedToLoad: $result")
                }
                Unit
            }
            16 -> {
                val item = input as kotlin.coroutines.CoroutineContext.Element
                // Yields the item only when it is a CoroutineDispatcher, otherwise null.
                if (item is CoroutineDispatcher) item else null
            }
            17 -> {
                val info = input as IQuoteInfo
                val initFlag = FullChartActivity.initFlag
                Unit
            }
            18 -> {
                input as HttpRequestBuilder
                true
            }
            19 -> {
                val builder = input as ea.c_2<*>
                // The config comes from builder.b, and its b and a values feed both handlers,
                // which are registered under ea.h_2.e and ea.h_2.f.
                val config = builder.b as ContentNegotiation.Config
                val items = config.b
                val itemSet = config.a
                val requestHandler = ga.d_2(null, builder, items, itemSet)
                builder.a(ea.h_2.e, requestHandler)
                val responseHandler = ga.e_2(null, builder, items, itemSet)
                builder.a(ea.h_2.f, responseHandler)
                Unit
            }
            20 -> {
                val attribute = input as ga.a_2
                attribute.a.toString()
            }
            21 -> {
                val builder = input as ea.c_2<*>
                val config = (builder.b as ia.i_2)
                // A null config.c is replaced by the result of d4.a_2(17) before the value is
                // handed to the first two handlers.
                val logger = config.c ?: run {
                    ia.h_2.a
                    d4.a_2(17)
                }
                val settings = config.e
                val firstList = config.a
                val secondList = config.b
                // True only when config.d is ia.j_2.OkHttp; the flag goes to all four handlers and
                // also gates the extra block below.
                val isOkHttpFormat = (config.d == ia.j_2.OkHttp)
                // The first two registrations both build an l_2, but only the one under E_2.e also
                // receives firstList.
                builder.a(E_2.e, l_2(isOkHttpFormat, logger, firstList, secondList, settings, builder, null))
                builder.a(E_2.c, l_2(isOkHttpFormat, logger, secondList, settings, builder, null))
                builder.a(E_2.d, m_2(isOkHttpFormat, settings, secondList, null))
                builder.a(E_2.b, n_2(isOkHttpFormat, settings, null))

                // Runs only for the non-OkHttp format with settings.c set; otherwise only the four
                // handlers above are registered.
                if (!isOkHttpFormat && settings.c) {
                    val handler = x_2(settings, null)
                    val observer = ja.i_2.a
                    // A fresh config object comes from observer.b and gets the handler in its
                    // field a before it is wrapped with key and body and passed to observer.a, so
                    // the handler is already set when that call receives it.
                    val observerConfig = (observer.b as () -> Any?).invoke()
                    val responseConfig = observerConfig as ja.f_2
                    responseConfig.a = handler
                    val body = observer.c as (Any?) -> Any?
                    val key = observer.d as Ba.a_2
                    observer.a(ea.e_2(key, observerConfig, body), builder.a)
                }
                Unit
            }
            22 -> {
                val builder = input as ea.c_2<*>
                // toList copies the providers, so later changes to the config's collection do not
                // reach this list; the same copy goes to builder.a.i.f under i_2.d and to both
                // handlers.
                val providers = (builder.b as io.ktor.client.plugins.auth.c_2).a.toList()
                builder.a.i.f(io.ktor.client.plugins.auth.i_2.d, providers)

                // One map object is shared by both handlers below, so an entry one writes is
                // visible to the other, and its concurrent type permits access from several
                // threads.
                val versions = ConcurrentHashMap<Any, Any>()

                val factory = w_2.a

                val mapClass = factory.b(Map::class.java)

                // If building the Map<AuthProvider, Int> type fails, mapType is null and typeInfo keeps
                // only the raw Map class.
                val mapType = try {
                    val companion = KTypeProjection.Companion
                    val projections = arrayOf(
                        KTypeProjection.invariant(w_2.c(AuthProvider::class.java)),
                        KTypeProjection.invariant(w_2.c(Int::class.javaPrimitiveType))
                    )
                    factory.d(factory.l(factory.b(Map::class.java), Arrays.asList(*projections), false))
                } catch (e: Throwable) {
                    null
                }
                val typeInfo = Ha.a_2(mapClass, mapType)
                val versionKey = Ba.a_2("ProviderVersionAttributeKey", typeInfo)
                val requestHandler = io.ktor.client.plugins.auth.e_2(providers, versions, versionKey, null)
                builder.a(ea.h_2.b, requestHandler)
                builder.a(ea.h_2.c, io.ktor.client.plugins.auth.f_2(builder, providers, versions, versionKey, null))
                Unit
            }
            23 -> {
                val builder = input as ea.c_2<*>
                // Takes the handler stored in the config's a field and registers an o_2 built from
                // it under ja.b_2.a.
                val handler = (builder.b as ja.f_2).a
                builder.a(ja.b_2.a, o_2(builder, handler, null))
                Unit
            }
            24 -> {
                val json = input as JsonBuilder
                // Unknown keys are skipped instead of failing the decode, and properties equal to
                // their defaults are left out on encode. Null properties are not written, and
                // absent nullable properties are read as null.
                json.ignoreUnknownKeys = true
                json.encodeDefaults = false
                json.explicitNulls = false
                Unit
            }
            25 -> {
                val s = input as Snackbar
                s.a(3)
                Unit
            }
            26 -> {
                val s = input as Snackbar
                s.a(3)
                Unit
            }
            27 -> {
                val pair = input as Pair<*, *>
                // Name and non-null value are both passed through encodeURLParameter; a null value yields
                // the name alone, e.g. ("a", 1) gives "a=1" and ("a", null) gives "a".
                val name = (pair.first as String).encodeURLParameter(true)
                val value = pair.second
                if (value != null) name + "=" + value.toString().encodeURLParameter(true) else name
            }
            28 -> {
                // Builds the same name=value shape as index 27 but encodes nothing, so characters
                // such as & or a space pass through unchanged: ("a b", "x&y") gives "a b=x&y".
                val pair = input as Pair<*, *>
                val name = pair.first as String
                val value = pair.second
                if (value != null) name + "=" + value else name
            }
            else -> {
                val s = input as Snackbar
                s.a(3)
                Unit
            }
        }
    }
}
