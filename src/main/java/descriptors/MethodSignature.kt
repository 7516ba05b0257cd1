package descriptors

/** A JVM method signature: name and descriptor. */
data class MethodSignature(val signature: String)
