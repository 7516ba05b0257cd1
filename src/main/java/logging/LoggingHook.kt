package logging

/** An OkHttp interceptor (the logging hook) under the name the merged adapter uses. */
typealias LoggingHook = okhttp3.Interceptor
