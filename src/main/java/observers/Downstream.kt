package observers

/** The downstream observer an error is passed on to. */
interface Downstream {
    fun onError(error: Throwable)
}
