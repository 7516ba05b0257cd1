package serialstrategy

/** kotlinx.serialization's SerializationStrategy. */
typealias EncodingStrategy = kotlinx.serialization.SerializationStrategy<Any?>
