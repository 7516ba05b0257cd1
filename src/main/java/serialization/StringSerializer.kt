package serialization

/** A serializer that writes values as text with a kotlinx.serialization string format. */
class StringSerializer(@JvmField val format: Any?)
