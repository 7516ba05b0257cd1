package app.http

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.util.InternalAPI
import okhttp3.OkHttpClient
import kotlin.coroutines.CoroutineContext

/**
 * ktor's OkHttpEngine under the name the engine copies use: forwards to the served engine, which
 * builds its clients from one OkHttpClient set up by the config's configure; [clients] holds that
 * client, whose connection pool and dispatcher the engine's clients share.
 */
@OptIn(InternalAPI::class)
class ExchangeRateViewModel private constructor(
    val engineConfig: EngineConfig,
    client: OkHttpClient
) : HttpClientEngine by OkHttpEngine(OkHttpConfig().apply {
    preconfigured = client
    proxy = engineConfig.proxy
}) {
    constructor(config: EngineConfig) : this(config, OkHttpClient.Builder().apply { config.configure(this) }.build())

    val engineContext: CoroutineContext
        get() = coroutineContext

    val clients: Map<Any?, OkHttpClient> = mapOf(null to client)
}
