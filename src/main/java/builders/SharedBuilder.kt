package builders

import okhttp3.Request

/** OkHttp's Request.Builder (kind 2), and a provider for the other kinds. */
class SharedBuilder(private val kind: Int, private val provided: Any? = null) {
    private val builder = Request.Builder()

    fun url(url: String): SharedBuilder {
        builder.url(url)
        return this
    }

    fun build(): Request = builder.build()

    fun get(): Any? = provided
}
