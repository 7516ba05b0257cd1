package serializers

/** A kotlinx-serialization serializer. */
typealias Serializer = kotlinx.serialization.KSerializer<*>
