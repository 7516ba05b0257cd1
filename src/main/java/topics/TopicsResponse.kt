package topics

import java.util.Objects

/**
 * Model for a topics request response.
 *
 * @param topics A list of topics.
 * @param encryptedTopics A list of encrypted topics.
 */
class TopicsResponse(
    val topics: List<TopicData>,
    val encryptedTopics: List<EncryptedTopic>
) {

    /**
     * The single-argument form leaves encryptedTopics empty.
     */
    constructor(topics: List<TopicData>) : this(topics, listOf())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicsResponse) return false

        // Sizes must match first; contents are then compared without regard to order.
        if (this.topics.size != other.topics.size) return false
        if (this.encryptedTopics.size != other.encryptedTopics.size) return false

        // Sets ignore order, so [a, b] equals [b, a]; the size checks above reject lists of
        // different length.
        return HashSet(this.topics) == HashSet(other.topics) &&
            HashSet(this.encryptedTopics) == HashSet(other.encryptedTopics)
    }

    override fun hashCode() = Objects.hash(HashSet(topics), HashSet(encryptedTopics))

    override fun toString(): String {
        return "GetTopicsResponse: Topics=" + topics + ", EncryptedTopics=" + encryptedTopics
    }
}
