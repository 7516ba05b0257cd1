package common

import android.adservices.topics.GetTopicsResponse
import topics.EncryptedTopic
import topics.TopicData
import topics.TopicsResponse

/** The platform response as the library's TopicsResponse, plain and encrypted topics both. */
fun GetTopicsResponse.toTopicsResponse(): TopicsResponse = TopicsResponse(
    topics.map { TopicData(it.taxonomyVersion, it.modelVersion, it.topicId) },
    encryptedTopics.map { EncryptedTopic(it.encryptedTopic, it.keyIdentifier, it.encapsulatedKey) },
)
