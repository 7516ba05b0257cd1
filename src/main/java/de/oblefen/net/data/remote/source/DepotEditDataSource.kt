/*
 * Sends depot edit requests (add, copy, entry copy and move, delete, rename) to URLs the caller
 * supplies, and turns each reply into a Result. Every method takes the same path. It switches to
 * the injected dispatcher, attaches the shared headers and a JSON content type, and calls one
 * HttpApi verb. It then wraps the decoded body in Result.Success. Any Exception thrown on the way
 * goes to the ErrorMapper, so callers get a Result instead of an exception. Calls share no state
 * beyond the constructor values.
 */
package de.oblefen.net.data.remote.source

import io.ktor.http.ContentType
import de.oblefen.net.data.model.DepotAdd
import de.oblefen.net.data.model.DepotCopy
import de.oblefen.net.data.model.DepotEntryMove
import de.oblefen.net.data.model.DepotOp
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.service.HttpApi
import app.actions.ErrorMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * versionName is read only when headers are built, and every request runs on ioDispatcher, which
 * defaults to Dispatchers.IO.
 */
class DepotEditDataSource(
    private val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val versionName: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : RemoteDataSource {
    // Headers sent with every depot edit request; the last one carries the app version.
    private fun getHeaders(): Map<String, String> {
        return mapOf(
            "Basic-Encryption" to "true",
            "x-supports-depotUserId" to "true",
            "x-finanzennet-basic-encryption" to versionName
        )
    }

    suspend fun add(depotAdd: DepotAdd?, url: String): Result<DepotAdd> {
        return withContext(ioDispatcher) {
            try {
                // A null depotAdd throws at the !! inside the try, so it becomes an error Result
                // through the mapper and no request is sent.
                Result.Success(httpApi.put<DepotAdd>(url = url, headerMap = getHeaders(), contentType = ContentType.Application.Json, requestBody = depotAdd!!))
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }
    }

    suspend fun copy(depotCopy: DepotCopy?, url: String): Result<DepotAdd> {
        return withContext(ioDispatcher) {
            try {
                // The DepotCopy body is sent, but the reply is decoded as DepotAdd to match the
                // declared return type.
                Result.Success(httpApi.put<DepotAdd>(url = url, headerMap = getHeaders(), contentType = ContentType.Application.Json, requestBody = depotCopy!!))
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }
    }

    suspend fun copyEntry(depotEntryMove: DepotEntryMove?, url: String): Result<DepotEntryMove> {
        return withContext(ioDispatcher) {
            try {
                // This uses the same verb, body and reply type as moveEntry; the two differ only
                // in the URL the caller passes.
                Result.Success(httpApi.put<DepotEntryMove>(url = url, headerMap = getHeaders(), contentType = ContentType.Application.Json, requestBody = depotEntryMove!!))
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }
    }

    suspend fun delete(depotOp: DepotOp?, url: String): Result<DepotOp> {
        return withContext(ioDispatcher) {
            try {
                // Unlike the other methods, depotOp has no !!, so a null body is handed to
                // httpApi.delete unchanged.
                Result.Success(httpApi.delete<DepotOp>(url = url, headerMap = getHeaders(), contentType = ContentType.Application.Json, requestBody = depotOp))
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }
    }

    suspend fun moveEntry(depotEntryMove: DepotEntryMove?, url: String): Result<DepotEntryMove> {
        return withContext(ioDispatcher) {
            try {
                Result.Success(httpApi.put<DepotEntryMove>(url = url, headerMap = getHeaders(), contentType = ContentType.Application.Json, requestBody = depotEntryMove!!))
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }
    }

    suspend fun rename(depotOp: DepotOp?, url: String): Result<DepotOp> {
        return withContext(ioDispatcher) {
            try {
                // Rename is the only edit sent as PATCH instead of PUT.
                Result.Success(httpApi.patch<DepotOp>(url = url, headerMap = getHeaders(), contentType = ContentType.Application.Json, requestBody = depotOp!!))
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }
    }
}
