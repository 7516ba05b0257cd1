package httpcore

import okhttp3.Call
import okhttp3.Request

/** Makes an OkHttp call for a request (OkHttpClient.newCall). */
interface HttpCaller {
    fun prepareCall(request: Request): Call
}
