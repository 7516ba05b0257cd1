/*
 * Sends a POST import request for one bank and turns the reply into a Result of FinApiBankImport.
 * importBankRequest builds a JSON body from the bank id and gets the FinAPI headers from the
 * token. It marks the request on requestLoadingUtil around sendImportRequest and readImport.
 * readImport maps a 204 reply to an import parsed from an empty JSON object. Any exception goes to
 * exceptionHandler, except a ResponseException with status 451, whose body is read as the result.
 */
package de.oblefen.net.data.remote.source

import com.google.gson.Gson
import com.google.gson.JsonObject
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.service.HttpApi
import de.oblefen.net.finapi.data.FinApiBank
import de.oblefen.net.finapi.data.FinApiBankImport
import de.oblefen.net.finapi.data.FinApiToken
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf
import timber.log.Timber

internal suspend fun FinApiHttpDataSource.importBankRequest(
    finApiBank: FinApiBank,
    url: String,
    finApiToken: FinApiToken
): Result<FinApiBankImport> {
    return try {
        val json = JsonObject().apply {
            addProperty("bankId", finApiBank.id)
            addProperty("maxDaysForDownload", 0)
        }
        val api = httpApi
        val headers = getFinApiHeaders(finApiToken)
        val contentType = ContentType.Application.Json
        // Tracking is set on before the send and off in the finally block, so a failing send or
        // body read still resets it before the outer catch runs.
        api.requestLoadingUtil.trackRequest(true)
        val result = try {
            // readImport runs inside the tracked block, so reading the body counts as part of the
            // request.
            api.sendImportRequest(url, json, headers, contentType).readImport()
        } finally {
            api.requestLoadingUtil.trackRequest(false)
        }
        Result.Success(result)
    } catch (exception: Exception) {
        // A 451 response still carries an import result in its body
        if (exception !is ResponseException || exception.response.status.value != 451) {
            return exceptionHandler.toErrorResult(exception)
        }
        try {
            // The 451 body is read with the same type info as a normal reply; a null body fails
            // the cast and lands in the catch below.
            val response = exception.response.call.bodyNullable(typeInfoOf<FinApiBankImport>()) as FinApiBankImport
            Result.Success(response)
        } catch (e: Exception) {
            // A failure to read the 451 body is logged, then handed to exceptionHandler like any
            // other error.
            Timber.e("finapi import error", e)
            exceptionHandler.toErrorResult(e)
        }
    }
}

private suspend fun HttpApi.sendImportRequest(
    url: String,
    body: Any,
    headers: Map<String, String>?,
    contentType: ContentType?
): HttpResponse {
    val httpClient: HttpClient = client
    val builder = HttpRequestBuilder()
    builder.method = HttpMethod.Post
    builder.url(url)
    // Headers and content type are only applied when they are non-null.
    if (headers != null) {
        builder.headers { headers.forEach { (key, value) -> append(key, value) } }
    }
    if (contentType != null) {
        builder.contentType(contentType)
    }
    // The JsonObject is passed with Any type info, so how it is written depends on the client's
    // configured serialization.
    builder.setBody(body, typeInfoOf<Any>())
    return HttpStatement(builder, httpClient).execute()
}

private suspend fun HttpResponse.readImport(): FinApiBankImport {
    return if (status == HttpStatusCode.NoContent) {
        // A 204 reply has no body to read, so Gson builds the import from "{}"; the !! throws if
        // the adapter returns null.
        Gson().getAdapter(FinApiBankImport::class.java).fromJson("{}")!!
    } else {
        // bodyNullable can yield null, and the cast then throws into the caller's catch.
        call.bodyNullable(typeInfoOf<FinApiBankImport>()) as FinApiBankImport
    }
}

// The Kotlin type stays null where reflection cannot resolve it
private inline fun <reified T : Any> typeInfoOf(): TypeInfo {
    // Throwable is caught rather than Exception, so reflection errors as well as exceptions fall
    // back to a null type.
    val type = try {
        typeOf<T>()
    } catch (e: Throwable) {
        null
    }
    return Ha.a_2(T::class, type)
}
