// OkHttp's client builder, which the OkHttp engine's configure block receives, under the name the code uses.
package options

typealias ClientOptions = okhttp3.OkHttpClient.Builder
