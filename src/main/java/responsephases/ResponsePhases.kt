package responsephases

import io.ktor.client.statement.HttpResponsePipeline

/** The response pipeline phase in which ktor's default transformers parse a body. */
object ResponsePhases {
    @JvmStatic val pluginPhase get() = HttpResponsePipeline.Parse
}
