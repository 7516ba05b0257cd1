package Id

/** OkHttp's client builder under its short name. */
typealias y_2 = okhttp3.OkHttpClient.Builder
