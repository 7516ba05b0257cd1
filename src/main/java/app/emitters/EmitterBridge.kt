package app.emitters

/** Passes errors on to an emitter. */
interface EmitterBridge {
    fun onError(error: Throwable)
}
