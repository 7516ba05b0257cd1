package imagerequest

/** Coil's ErrorResult. */
class FailureResult(@JvmField val drawable: Any?, @JvmField val request: LoadRequest, @JvmField val throwable: Throwable)
