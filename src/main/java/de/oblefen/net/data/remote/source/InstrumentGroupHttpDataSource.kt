package de.oblefen.net.data.remote.source

import component.KoinComponent
import container.KoinScope
import context.KoinHolder
import app.actions.ErrorMapper
import coroutine.dispatch.CoroutineLauncher
import coroutine.dispatch.DispatcherBase
import com.google.gson.Gson
import de.oblefen.net.data.local.room.entity.Fact
import de.oblefen.net.data.local.room.entity.FactList
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.local.room.entity.JsonAnalysis
import de.oblefen.net.data.local.room.entity.JsonAnalysisList
import de.oblefen.net.data.local.room.entity.JsonInstrumentGroup
import de.oblefen.net.data.local.room.entity.JsonNews
import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.local.room.entity.JsonSearch
import de.oblefen.net.data.local.room.entity.JsonVideoList
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.service.HttpApi
import scheduling.IoDispatcher
import net.jalvovia.client.HttpRequestBuilder
import request.setUrl
import statement.HttpCall
import http.HttpMethod
import http.HttpStatus
import types.TypeInfo
import kotlin.reflect.typeOf

/**
 * Loads a JsonInstrumentGroup by HTTP GET and tags it with the URL it came from.
 */
class InstrumentGroupHttpDataSource(
    private val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val ioDispatcher: DispatcherBase = IoDispatcher,
) : InstrumentGroupRemoteDataSource, KoinComponent {

    override suspend fun get(url: String): Result<JsonInstrumentGroup> {
        return CoroutineLauncher.launch(ioDispatcher) {
            try {
                val api = httpApi
                // Loading is switched on here and switched off in the finally below, even when the
                // request or parsing throws.
                api.requestLoadingUtil.setLoading(true)
                val parsed: JsonInstrumentGroup = try {
                    val client = api.client
                    val builder = HttpRequestBuilder()
                    builder.setUrl(url)
                    builder.method = HttpMethod.GET
                    val response = HttpCall(builder, client).execute()
                    // An empty response is read as an empty JSON object
                    val body = if (response.status == HttpStatus.NO_CONTENT) {
                        // A 204 has no body, so Gson builds a default instance from "{}"; the !!
                        // holds because only a JSON null parses to null.
                        Gson().getAdapter(JsonInstrumentGroup::class.java).fromJson("{}")!!
                    } else {
                        // A null body or one of another type makes this cast throw, and the outer
                        // catch turns that into an error result.
                        response.call.bodyNullable(
                            TypeInfo(
                                JsonInstrumentGroup::class,
                                try {
                                    typeOf<JsonInstrumentGroup>()
                                } catch (e: Throwable) {
                                    // If typeOf fails, TypeInfo carries only the class.
                                    null
                                }
                            )
                        ) as JsonInstrumentGroup
                    }
                    // Attach the request url to the parsed entity
                    when (val mapped: Any = body) {
                        is JsonInstrumentGroup -> mapped.setMapUrl(url)
                        is JsonNewsList -> mapped.setMapUrl(url)
                        is JsonNews -> mapped.setMapUrl(url)
                        is JsonVideoList -> mapped.setMapUrl(url)
                        is Instrument -> mapped.setMapUrl(url)
                        is Fact -> mapped.setMapUrl(url)
                        is FactList -> mapped.setMapUrl(url)
                        is JsonAnalysisList -> mapped.setMapUrl(url)
                        is JsonSearch -> mapped.setMapUrl(url)
                        is JsonAnalysis -> mapped.setMapUrl(url)
                        is List<*> -> if (mapped.isNotEmpty()) {
                            // The first element decides the cast for every element.
                            when (mapped.first()) {
                                is Fact -> mapped.forEach { (it as Fact).setMapUrl(url) }
                                is FactList -> mapped.forEach { (it as FactList).setMapUrl(url) }
                            }
                        }
                    }
                    body
                } finally {
                    api.requestLoadingUtil.setLoading(false)
                }
                // Loading is already off when success is returned.
                Result.Success(parsed)
            } catch (e: Exception) {
                // Any Exception from the request, parsing or cast becomes an error result.
                exceptionHandler.toErrorResult(e)
            }
        }
    }

    override fun getKoin(): KoinScope = KoinHolder.current()
}
