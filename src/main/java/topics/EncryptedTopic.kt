package topics

/** androidx ads-adservices' EncryptedTopic: an encrypted topic, its key identifier and encapsulated key. */
class EncryptedTopic(val encryptedTopic: ByteArray, val keyIdentifier: String, val encapsulatedKey: ByteArray) {
    override fun equals(other: Any?): Boolean =
        this === other || other is EncryptedTopic && encryptedTopic.contentEquals(other.encryptedTopic) &&
            keyIdentifier == other.keyIdentifier && encapsulatedKey.contentEquals(other.encapsulatedKey)

    override fun hashCode(): Int =
        java.util.Objects.hash(encryptedTopic.contentHashCode(), keyIdentifier, encapsulatedKey.contentHashCode())
}
