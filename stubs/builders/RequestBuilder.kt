// Stand-in for the Outbrain SDK's internals (not served here): no recommendations are fetched, viewability is not reported.
package builders

import java.util.Timer
import okhttp3.Request

/** Builds okhttp requests; its [instance] is the viewability service with its timer and keys. */
class RequestBuilder(private val kind: Int) {
    private val builder = Request.Builder()
    var timer: Timer? = null
    val payload: Any = HashMap<Any?, Any?>()
    val positions: Any = HashMap<Any?, Any?>()
    val tracked: Any = HashMap<Any?, Any?>()

    fun url(url: String): RequestBuilder {
        builder.url(url)
        return this
    }

    fun build(): Request = builder.build()

    companion object {
        @JvmStatic
        var instance: RequestBuilder? = null
    }
}
