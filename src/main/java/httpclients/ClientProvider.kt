/*
 * Gives out callers that create their calls from one OkHttpClient, which is built lazily.
 */
package httpclients

import android.content.Context
import httpcore.HttpCaller
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/** One shared OkHttp client for tracking calls. */
object ClientProvider {
    /**
     * Built on the first prepareCall, then shared by every caller.
     */
    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun forContext(context: Context): HttpCaller = object : HttpCaller {
        override fun prepareCall(request: Request): Call = client.newCall(request)
    }
}
