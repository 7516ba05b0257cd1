/*
 * Fetches a DepotDetail with a GET request through the shared HttpApi client and wraps it in
 * Result. The call runs on the injected dispatcher and is bracketed by requestLoadingUtil
 * tracking. It decodes the reply, or builds an instance on 204, and stamps the request URL into
 * mapUrl when the value is one of the listed entity types. Any exception becomes an error result
 * through exceptionHandler.
 */
package de.oblefen.net.data.remote.source

import app.actions.ErrorMapper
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
import de.oblefen.net.data.model.DepotDetail
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.service.HttpApi
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementation of [DepotDetailRemoteDataSource] using Ktor HTTP client
 */
class DepotDetailHttpDataSource(
    private val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DepotDetailRemoteDataSource {

    /**
     * Returns Result.Success with the decoded value, or whatever exceptionHandler.toErrorResult
     * yields when any step throws.
     */
    override suspend fun getDepotDetail(
        url: String
    ): Result<DepotDetail> = withContext(ioDispatcher) {
        try {
            // Paired with trackRequest(false) in the finally below, so each true call is matched
            // even when the request or decoding throws.
            httpApi.requestLoadingUtil.trackRequest(true)
            try {
                val httpClient = httpApi.client

                // Ktor specific implementation
                val response = httpClient.get(url)

                // Parse response manually based on status
                val result = if (response.status == HttpStatusCode.NoContent) {
                    // A 204 reply has no body to decode, so Gson builds an instance from an empty
                    // JSON object; the !! throws if the adapter returns null, and the outer catch
                    // turns that into an error result.
                    var gson= com.google.gson.Gson()
                    gson.getAdapter(DepotDetail::class.java).fromJson("{}")!!
                } else {
                    response.body<DepotDetail>()
                }

                // Remember the source URL on any entity that supports it
                when (val mapped: Any = result) {


                    is JsonInstrumentGroup -> {
                        // Each branch sets mapUrl to the requested url; a value of none of the
                        // listed types is returned unchanged.
                        mapped.mapUrl = url
                    }

                    is JsonNewsList ->{
                        mapped.mapUrl = url
                    }

                    is JsonNews ->{
                        mapped.mapUrl = url
                    }

                    is JsonVideoList ->{
                        mapped.mapUrl = url
                    }

                    is Instrument ->{
                        mapped.mapUrl = url
                    }

                    is Fact ->{
                        mapped.mapUrl = url
                    }

                    is FactList ->{
                        mapped.mapUrl = url
                    }

                    is JsonAnalysisList ->{
                        mapped.mapUrl = url
                    }

                    is JsonSearch ->{
                        mapped.mapUrl = url
                    }

                    is JsonAnalysis ->{
                        mapped.mapUrl = url
                    }

                    is List<*> -> {
                        // The element type is judged from the first element alone, and then the
                        // whole list is cast and walked; an empty list, or one whose first element
                        // is neither Fact nor FactList, is left untouched.
                        if (mapped.isNotEmpty() && mapped.first() is Fact)
                            (mapped as List<Fact>).forEach { it.mapUrl = url  }
                        else if (mapped.isNotEmpty() && mapped.first() is FactList)
                            (mapped as List<FactList>).forEach { it.mapUrl = url  }
                    }
                }


                Result.Success(result)
            } finally {
                httpApi.requestLoadingUtil.trackRequest(false)
            }
        } catch (e: Exception) {
            exceptionHandler.toErrorResult(e)
        }
    }
}
