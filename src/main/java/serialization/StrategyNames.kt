package serialization

/** kotlinx.serialization's SerializationStrategy under the package name the merged encoder imports. */
typealias SerializationStrategy<T> = kotlinx.serialization.SerializationStrategy<T>
