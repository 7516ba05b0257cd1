package rest

/** Helpers of the REST client. */
object RestUtils {
    /** Rethrows errors that must not be caught (VirtualMachineError, ThreadDeath, LinkageError). */
    fun throwIfFatal(t: Throwable) {
        if (t is VirtualMachineError || t is ThreadDeath || t is LinkageError) {
            throw t
        }
    }
}
