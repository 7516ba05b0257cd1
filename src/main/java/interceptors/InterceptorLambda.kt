package interceptors

import io.ktor.util.pipeline.PipelineContext

/**
 * A pipeline interceptor of the default-transformers glue, picked by [kind] (2 request render,
 * 3 platform response parse). The served ktor HttpClient installs its own default transformers,
 * so this one hands the subject on unchanged.
 */
class InterceptorLambda(arity: Int, completion: Any?, private val kind: Int) : suspend (PipelineContext<*, *>, Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(context: PipelineContext<*, *>, subject: Any) {
        (context as PipelineContext<Any, *>).proceedWith(subject)
    }
}
