/*
 * Chooses the request and response handling by apiLevel. It either forwards
 * shouldRecordObservation and uses toTopicsResponse, or falls back to the base client.
 */
package topics

import adservices.TopicsRequestBuilders
import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import common.toTopicsResponse

/** Versioned implementation of the topics client. */
class VersionedTopicsClient constructor(
    manager: TopicsManager,
    private val apiLevel: Int
) : TopicsClient(manager) {

    override fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return when (apiLevel) {
            // Levels 0, 1, 2 and 4 forward shouldRecordObservation. Any other level, such as 3,
            // uses the base request, which drops it.
            0, 1, 2, 4 -> TopicsRequestBuilders.prepare(TopicsRequestBuilders.newBuilder())
                .setShouldRecordObservation(request.shouldRecordObservation)
                .build()
            else -> super.buildRequest(request)
        }
    }

    override fun parseResponse(response: GetTopicsResponse): TopicsResponse {
        return when (apiLevel) {
            // Only levels 0 and 2 use toTopicsResponse.
            0, 2 -> response.toTopicsResponse()
            else -> super.parseResponse(response)
        }
    }

}
