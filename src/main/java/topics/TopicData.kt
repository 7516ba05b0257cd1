package topics

/** androidx ads-adservices' Topic: one topic of the user with its taxonomy and model versions. */
data class TopicData(val taxonomyVersion: Long, val modelVersion: Long, val topicId: Int)
