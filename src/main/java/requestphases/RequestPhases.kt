package requestphases

import io.ktor.client.request.HttpRequestPipeline

/** The request pipeline phase in which ktor's default transformers render a body into content. */
object RequestPhases {
    @JvmStatic val pluginPhase get() = HttpRequestPipeline.Render
}
