package http

import okhttp3.OkHttpClient

/** An OkHttp client built from a ClientBuilder's hooks. */
class Client(builder: ClientBuilder) {
    @JvmField
    val okHttpClient: OkHttpClient = OkHttpClient.Builder().apply {
        for (hook in builder.hooks) addInterceptor(hook)
    }.build()
}
