/*
 * Packs many unrelated single-argument functions into one callable. The id passed at construction
 * picks a when branch, and each branch casts the untyped input to the type it expects. The
 * branches cover JSON builder settings, serializer lookup with a polymorphic fallback, conversion
 * between plain and case-insensitive map keys, JSON element descriptors, key-value rendering, an
 * age check on news items, dependency registration, HTTP client setup and SQL row reading.
 * Branches that configure something mutate their input and return Unit; the rest return a computed
 * value.
 */
package app.serialization

import classchecks.ClassChecks
import classnames.ClassNames
import clientconfig.ClientConfig
import io.ktor.client.HttpClient
import com.lorrefen.mobile_core.network.JsonKt
import com.lorrefen.mobile_core.network.SourcepointClient
import config.AppConfig
import config.EnvironmentConfig
import config.FeatureConfig
import de.oblefen.net.data.model.GdprProperties
import de.oblefen.net.data.model.NewsInfo
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import factory.InstanceFactory
import integration.IntegrationConfig
import interceptors.InterceptorLambda
import json.DeferredDescriptor
import kotlinx.serialization.json.JsonBuilder
import jsondescriptors.JsonDescriptorProvider
import jsoninternal.StringQuoting
import lookup.SerializerLookup
import maps.CaseInsensitiveKey
import maps.MapEntry
import module.DiModule
import okhttp3.OkHttpClient
import plugin.PluginInterceptor
import plugin.PluginShared
import providers.DefinitionProvider
import qualifier.NamedQualifier
import requestphases.RequestPhases
import requests.RequestBuilder
import responsephases.ResponsePhases
import scope.RootScope
import serializer.FallbackSerializer
import kotlinx.serialization.KSerializer
import settings.AppSettings
import sqlite.SqlStatement
import util.Extensions
import v4.SerializerWrappers
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import kotlin.reflect.KClass

// Holds several small one-argument lambdas; id selects which one runs.
class JsonConfigLambda(private val id: Int) : (Any?) -> Any? {

    /**
     * The id never changes after construction, so an instance always runs the same branch. Input
     * of any other type throws ClassCastException, and an id above 28 or below 0 reaches the else
     * branch.
     */
    override fun invoke(input: Any?): Any? {
        return when (id) {
            0 -> {
                val settings = input as JsonBuilder
                // Together these make decoding skip unknown properties and accept non-strict JSON.
                // They also make encoding write default values and replace unusable input values
                // with the property defaults.
                settings.ignoreUnknownKeys = true
                settings.isLenient = true
                settings.encodeDefaults = true
                settings.coerceInputValues = true
                Unit
            }
            // A registered serializer wins. If none exists, a FallbackSerializer is built only for
            // classes that ClassChecks reports as polymorphic; otherwise the result is null.
            1 -> {
                val kclass = input as KClass<*>
                var serializer: KSerializer<Any>? = null
                val found = SerializerLookup.serializerOrNull(kclass)
                if (found == null) {
                    if (ClassChecks.isPolymorphic(kclass)) {
                        serializer = FallbackSerializer(kclass)
                    }
                } else {
                    serializer = found
                }
                serializer
            }
            // Same lookup as id 1, but a found serializer is wrapped by
            // SerializerWrappers.nullable; a missing one stays null instead of being wrapped.
            2 -> {
                val kclass = input as KClass<*>
                var found: KSerializer<Any>? = SerializerLookup.serializerOrNull(kclass)
                if (found == null) {
                    found = if (ClassChecks.isPolymorphic(kclass)) {
                        FallbackSerializer(kclass)
                    } else {
                        null
                    }
                }
                if (found != null) SerializerWrappers.nullable(found) else null
            }
            3 -> {
                val entry = input as Map.Entry<*, *>
                // Reverses id 4: the case-insensitive key is unwrapped to its content while the
                // value is kept as is.
                val key = (entry.key as CaseInsensitiveKey).content
                val entryValue = entry.value
                MapEntry(key, entryValue)
            }
            4 -> {
                val entry = input as Map.Entry<*, *>
                val key = Extensions.caseInsensitive(entry.key as String)
                val entryValue = entry.value
                MapEntry(key, entryValue)
            }
            // Ids 5 and 6 do the same key conversions as ids 3 and 4, but for a bare key instead
            // of a map entry.
            5 -> (input as CaseInsensitiveKey).content
            6 -> Extensions.caseInsensitive(input as String)
            7 -> {
                val builder = input as ClassSerialDescriptorBuilder
                // The element names are fixed; each element's descriptor comes from
                // JsonDescriptorProvider with ids 18 to 22, in that order.
                builder.element("JsonPrimitive", DeferredDescriptor(JsonDescriptorProvider(18)))
                builder.element("JsonNull", DeferredDescriptor(JsonDescriptorProvider(19)))
                builder.element("JsonLiteral", DeferredDescriptor(JsonDescriptorProvider(20)))
                builder.element("JsonObject", DeferredDescriptor(JsonDescriptorProvider(21)))
                builder.element("JsonArray", DeferredDescriptor(JsonDescriptorProvider(22)))
                Unit
            }
            8 -> {
                val entry = input as Map.Entry<*, *>
                val key = entry.key as String
                val entryValue = entry.value
                val builder = StringBuilder()
                StringQuoting.appendQuoted(builder, key)
                // StringBuilder.append takes the value as Any?, so a null value is written as the
                // text null after the colon.
                builder.append(':').append(entryValue).toString()
            }
            9 -> {
                val info = input as NewsInfo
                // Converts the epoch milliseconds to a date in the device's default zone. isBefore
                // is strict, so a news date that falls exactly on today's date one year back gives
                // false.
                Instant.ofEpochMilli(info.date).atZone(ZoneId.systemDefault()).toLocalDate()
                    .isBefore(LocalDate.now().minusYears(1L))
            }
            // Same age test as id 9.
            10 -> {
                val info = input as NewsInfo
                Instant.ofEpochMilli(info.date).atZone(ZoneId.systemDefault()).toLocalDate()
                    .isBefore(LocalDate.now().minusYears(1L))
            }
            11 -> ClassNames.nameOf(input as KClass<*>)
            12 -> {
                // Registers fourteen singleton definitions in the root scope. Definitions that
                // share a type (the five String values and the three IntegrationConfig entries)
                // are kept apart only by their NamedQualifier names, so a lookup for them must
                // name the qualifier.
                val diModule = input as DiModule
                val kind = Kind.Singleton
                val scopeQualifier = RootScope.rootQualifier
                diModule.register(InstanceFactory(BeanDefinition(scopeQualifier, String::class, NamedQualifier("host"), DefinitionProvider(16), kind), 0))
                diModule.register(InstanceFactory(BeanDefinition(scopeQualifier, String::class, NamedQualifier("endpoint"), DefinitionProvider(21), kind), 0))
                diModule.register(InstanceFactory(BeanDefinition(scopeQualifier, String::class, NamedQualifier("ivwOfferIdentifier"), DefinitionProvider(22), kind), 0))
                diModule.register(InstanceFactory(BeanDefinition(scopeQualifier, String::class, NamedQualifier("isoCode"), DefinitionProvider(23), kind), 0))
                diModule.register(InstanceFactory(BeanDefinition(scopeQualifier, String::class, NamedQualifier("elroNexChannelId"), DefinitionProvider(24), kind), 0))
                diModule.register(InstanceFactory(BeanDefinition(scopeQualifier, AppConfig::class, null, DefinitionProvider(11), kind), 0))
                diModule.register(InstanceFactory(BeanDefinition(scopeQualifier, Locale::class, null, DefinitionProvider(12), kind), 0))
                diModule.register(InstanceFactory(BeanDefinition(scopeQualifier, GdprProperties::class, null, DefinitionProvider(13), kind), 0))
                diModule.register(InstanceFactory(BeanDefinition(scopeQualifier, FeatureConfig::class, null, DefinitionProvider(14), kind), 0))
                diModule.register(InstanceFactory(BeanDefinition(scopeQualifier, EnvironmentConfig::class, null, DefinitionProvider(15), kind), 0))
                diModule.register(InstanceFactory(BeanDefinition(scopeQualifier, IntegrationConfig::class, NamedQualifier("S&P500"), DefinitionProvider(17), kind), 0))
                diModule.register(InstanceFactory(BeanDefinition(scopeQualifier, IntegrationConfig::class, NamedQualifier("SEARCH_INTEGRATION"), DefinitionProvider(18), kind), 0))
                diModule.register(InstanceFactory(BeanDefinition(scopeQualifier, IntegrationConfig::class, NamedQualifier("SEARCH_INTEGRATION_HSBC"), DefinitionProvider(19), kind), 0))
                diModule.register(InstanceFactory(BeanDefinition(scopeQualifier, AppSettings::class, null, DefinitionProvider(20), kind), 0))
                Unit
            }
            13 -> {
                // One interceptor goes into the request pipeline's plugin phase. Two go into the
                // response pipeline's plugin phase with PluginInterceptor added first, so within
                // that phase it runs before InterceptorLambda(3, null, 3).
                val builder = input as HttpClient
                val shared = PluginShared.instance
                val requestInterceptor = InterceptorLambda(3, null, 2)
                builder.requestPipeline.intercept(RequestPhases.pluginPhase, requestInterceptor)
                val handler = PluginInterceptor(builder, null)
                val pipeline = builder.responsePipeline
                val phase = ResponsePhases.pluginPhase
                pipeline.intercept(phase, handler)
                pipeline.intercept(phase, InterceptorLambda(3, null, 3))
                Unit
            }
            // Ids 14 to 17 and 25 ignore the input and return Unit.
            14 -> Unit
            15 -> Unit
            16 -> Unit
            17 -> Unit
            18 -> (input as Sequence<*>).iterator()
            19 -> (input as Iterable<*>).iterator()
            20 -> input
            // Returns a Boolean rather than Unit: true only for a null input.
            21 -> input == null
            22 -> (input as SqlStatement).step()
            // Collects column 0 of every remaining row until step returns false. Each Long is
            // narrowed with toInt, which keeps the low 32 bits, so 4294967297 becomes 1.
            23 -> {
                val statement = input as SqlStatement
                buildList {
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            24 -> {
                val options = input as OkHttpClient.Builder
                // With both settings off, OkHttp returns redirect responses as they are instead of
                // following them, while retries after a connection failure stay enabled.
                options.followRedirects(false)
                options.followSslRedirects(false)
                options.retryOnConnectionFailure(true)
                Unit
            }
            25 -> Unit
            // Ids 26 to 28 and the else branch only forward the cast input and return whatever the
            // called function returns.
            26 -> JsonKt.a(input as JsonBuilder)
            27 -> JsonKt.b(input as JsonBuilder)
            28 -> SourcepointClient.e(input as ClientConfig)
            else -> SourcepointClient.d(input as RequestBuilder)
        }
    }
}
