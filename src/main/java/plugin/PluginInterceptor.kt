package plugin

import io.ktor.util.pipeline.PipelineContext

/**
 * A response interceptor installed by the default-transformers glue for [client]. The served ktor
 * HttpClient installs its own default transformers, so this one hands the subject on unchanged.
 */
class PluginInterceptor(private val client: Any?, completion: Any?) : suspend (PipelineContext<*, *>, Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(context: PipelineContext<*, *>, subject: Any) {
        (context as PipelineContext<Any, *>).proceedWith(subject)
    }
}
