package transport

/** A transport context of the event store: backend name, priority and extras. */
class ContextDescriptor private constructor(
    val backendName: String?,
    val priority: Any?,
    val extras: ByteArray?
) {
    class Builder {
        private var backendName: String? = null
        var priority: Any? = null
        var extras: ByteArray? = null

        fun setBackendName(name: String?): Builder = apply { backendName = name }

        fun build(): ContextDescriptor = ContextDescriptor(backendName, priority, extras)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
