package exceptions

/** Keeps a second failure (a close that failed while another failure was on its way) with the first. */
object ThrowableSupport {
    fun addSuppressed(error: Throwable, suppressed: Throwable) {
        if (error !== suppressed) error.addSuppressed(suppressed)
    }
}
