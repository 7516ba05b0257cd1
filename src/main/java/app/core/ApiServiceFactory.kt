/*
 * Builds one of two objects on each invoke, chosen by the constructor used. The moshi-only
 * constructor yields the result of moshi.b for a Map<String, Any> type. The dispatcher constructor
 * yields an EventApi implementation: a builder is given an OkHttp-based client, a base URL and a
 * converter factory wrapping moshi. The dispatcher itself is never stored.
 */
package app.core

import com.squareup.moshi.Types
import okhttp3.OkHttpClient

class ApiServiceFactory private constructor(
    private val kind: Int,
    private val moshi: W6.F_2?,
) : () -> Any? {
    constructor(moshi: W6.F_2?) : this(0, moshi)

    /**
     * The dispatcher argument is dropped; only kind 1 and moshi are kept.
     */
    constructor(dispatcher: EventDispatcher?, moshi: W6.F_2?) : this(1, moshi)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val type: X6.c_2 = Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    Any::class.java,
                )
                // A null moshi fails here with a plain NullPointerException from the !! operator.
                moshi!!.b(type, X6.e_2.a, null)
            }

            else -> {
                val clientBuilder = OkHttpClient.Builder()
                val client = Id.z_2(clientBuilder)
                val builder = q1.h_2(12)
                builder.a_4 = client
                // EventApi.postEvent takes its full target through @Url, so requests do not rely
                // on this fixed base URL.
                builder.d("https://0.0.0.0")
                // Unlike kind 0, kind 1 checks for null first and reports it with a named message
                // before the converter is built.
                if (moshi == null) {
                    throw NullPointerException("moshi == null")
                }
                val converterFactory = wf.a_2(moshi, true)
                (builder.c as ArrayList<Any?>).add(converterFactory)
                val retrofit = builder.f()
                retrofit.j(EventApi::class.java) as EventApi
            }
        }
    }
}
