/*
 * Turns the callback-based TopicsManager call into a suspending function. fetchTopics builds a
 * request, suspends until ContinuationReceiver resumes the coroutine with a GetTopicsResponse,
 * then converts it. buildRequest and parseResponse are open, so subclasses can change the request
 * options and the response mapping.
 */
package topics

import adservices.CallbackExecutor
import adservices.TopicsRequestBuilders
import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ContinuationReceiver

/** Base implementation of the topics client. */
abstract class TopicsClient constructor(
    private val mTopicsManager: TopicsManager
) {

    open suspend fun fetchTopics(request: TopicsRequest): TopicsResponse {
        val getTopicsRequest = buildRequest(request)
        // Extend callback based request to be usable as a Kotlin co-routine.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            mTopicsManager.getTopics(
                getTopicsRequest,
                CallbackExecutor(0),
                ContinuationReceiver(continuation)
            )
        }
        return parseResponse(response)
    }

    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        // The incoming request is ignored here, so only the builder's prepared defaults apply.
        return TopicsRequestBuilders.prepare(TopicsRequestBuilders.newBuilder()).build()
    }

    open fun parseResponse(response: GetTopicsResponse): TopicsResponse {
        // Only plain topics are mapped, so encryptedTopics is empty through the one-argument
        // constructor.
        return TopicsResponse(
            topics = response.topics.map { TopicData(it.taxonomyVersion, it.modelVersion, it.topicId) }
        )
    }
}
