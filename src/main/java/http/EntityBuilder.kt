package http

/** OkHttp's client builder under the name the SDK's analytics set-up uses. */
typealias EntityBuilder = okhttp3.OkHttpClient.Builder
