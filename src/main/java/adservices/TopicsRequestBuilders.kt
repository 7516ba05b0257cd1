package adservices

import android.adservices.topics.GetTopicsRequest

/** The platform GetTopicsRequest builder as the topics client starts each request. */
object TopicsRequestBuilders {
    @JvmStatic
    fun newBuilder(): GetTopicsRequest.Builder = GetTopicsRequest.Builder()

    @JvmStatic
    fun prepare(builder: GetTopicsRequest.Builder): GetTopicsRequest.Builder = builder
}
