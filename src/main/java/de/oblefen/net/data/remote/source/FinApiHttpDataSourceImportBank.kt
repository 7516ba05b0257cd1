package de.oblefen.net.data.remote.source

import com.google.gson.Gson
import com.google.gson.JsonObject
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.service.HttpApi
import de.oblefen.net.finapi.data.FinApiBank
import de.oblefen.net.finapi.data.FinApiBankImport
import de.oblefen.net.finapi.data.FinApiToken
import kotlin.reflect.typeOf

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
        val contentType = ra.c_2.a
        // Reset in the finally below, so the loading flag is cleared whether the request or
        // reading its body succeeds or throws.
        api.requestLoadingUtil.trackRequest(true)
        val result = try {
            api.sendImportRequest(url, json, headers, contentType).readImport()
        } finally {
            api.requestLoadingUtil.trackRequest(false)
        }
        Result.Success(result)
    } catch (exception: Exception) {
        // A 451 response still carries an import result in its body
        if (exception !is da.f_2 || exception.a.f().a != 451) {
            return exceptionHandler.toErrorResult(exception)
        }
        try {
            // Reads the body of the failed response as the import. If that read fails too, the
            // error is logged and handled like any other.
            val response = exception.a.b().a(typeInfoOf<FinApiBankImport>()) as FinApiBankImport
            Result.Success(response)
        } catch (e: Exception) {
            Lf.c_2.a.e("finapi import error", e)
            exceptionHandler.toErrorResult(e)
        }
    }
}

private suspend fun HttpApi.sendImportRequest(
    url: String,
    body: Any,
    headers: Map<String, String>?,
    contentType: ra.f_2?
): oa.b_2 {
    val httpClient = client
    val builder = ma.c_2()
    builder.c(ra.u_2.c)
    ma.e_2.b(builder, url)
    // Null headers or a null content type leave the request without them.
    if (headers != null) {
        ma.e_2.a(builder) { headers.forEach { (key, value) -> append(key, value) } }
    }
    if (contentType != null) {
        com.bumptech.glide.d_2.k(builder, contentType)
    }
    builder.d = body
    builder.b(typeInfoOf<Any>())
    return oa.g_2(builder, httpClient).b()
}

private suspend fun oa.b_2.readImport(): FinApiBankImport {
    // For this one status the body is not read, and an import parsed from an empty JSON object is
    // returned instead.
    return if (f() == ra.w_2.c) {
        Gson().getAdapter(FinApiBankImport::class.java).fromJson("{}")!!
    } else {
        b().a(typeInfoOf<FinApiBankImport>()) as FinApiBankImport
    }
}

// The Kotlin type stays null where reflection cannot resolve it
private inline fun <reified T : Any> typeInfoOf(): Ha.a_2 {
    val type = try {
        typeOf<T>()
    } catch (e: Throwable) {
        null
    }
    return Ha.a_2(T::class, type)
}
