/*
 * Sends a POST request to update an existing bank connection and returns the outcome as a Result
 * of FinApiBankImport. The body names the connection id and sets importNewAccounts to true.
 * updateBankRequest marks the call on requestLoadingUtil while sendImportRequest posts the JSON
 * and readImport reads the reply. Exceptions are turned into error results by exceptionHandler.
 * The one exception is a ResponseException with status 451, whose body is returned as a success.
 */
package de.oblefen.net.data.remote.source

import com.google.gson.Gson
import com.google.gson.JsonObject
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.service.HttpApi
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

internal suspend fun FinApiHttpDataSource.updateBankRequest(
    finApiBankId: Int,
    url: String,
    finApiToken: FinApiToken
): Result<FinApiBankImport> {
    return try {
        val json = JsonObject().apply {
            addProperty("bankConnectionId", finApiBankId)
            addProperty("importNewAccounts", true)
        }
        val api = httpApi
        val headers = getFinApiHeaders(finApiToken)
        val contentType = ContentType.Application.Json
        // The finally block sets tracking back off on every path, including a thrown send or read,
        // before the outer catch sees the exception.
        api.requestLoadingUtil.trackRequest(true)
        val result = try {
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
        // An exception while reading this body is passed to the handler.
        try {
            // A null 451 body fails this cast, and the failure goes to the catch below; unlike the
            // import path, it is not logged.
            val response = exception.response.call.bodyNullable(typeInfoOf<FinApiBankImport>()) as FinApiBankImport
            Result.Success(response)
        } catch (bodyException: Exception) {
            return exceptionHandler.toErrorResult(bodyException)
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
    // Null headers or a null content type are skipped rather than added empty.
    if (headers != null) {
        builder.headers { headers.forEach { (key, value) -> append(key, value) } }
    }
    if (contentType != null) {
        builder.contentType(contentType)
    }
    // The body's type info is Any, so the client's serializer decides how the JsonObject is
    // encoded.
    builder.setBody(body, typeInfoOf<Any>())
    return HttpStatement(builder, httpClient).execute()
}

private suspend fun HttpResponse.readImport(): FinApiBankImport {
    return if (status == HttpStatusCode.NoContent) {
        // A 204 reply carries no body, so an import is parsed by Gson from "{}"; the !! throws if
        // the adapter yields null.
        Gson().getAdapter(FinApiBankImport::class.java).fromJson("{}")!!
    } else {
        // A null body makes the cast throw, which the caller's catch turns into an error result.
        call.bodyNullable(typeInfoOf<FinApiBankImport>()) as FinApiBankImport
    }
}

// The Kotlin type stays null where reflection cannot resolve it
private inline fun <reified T : Any> typeInfoOf(): TypeInfo {
    // Catching Throwable lets reflection errors as well as exceptions fall back to a null Kotlin
    // type.
    val type = try {
        typeOf<T>()
    } catch (e: Throwable) {
        null
    }
    return Ha.a_2(T::class, type)
}
