package app.http

import io.ktor.client.engine.HttpClientEngineConfig
import okhttp3.OkHttpClient

/** ktor's OkHttpConfig under the name the engine factory uses: [configure] sets up the OkHttp client builder. */
class EngineConfig : HttpClientEngineConfig() {
    var configure: (OkHttpClient.Builder) -> Any? = {}
}
