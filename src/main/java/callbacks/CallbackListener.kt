package callbacks

/** A library callback told about an error it chose to ignore. */
interface CallbackListener {
    fun onIgnoredError(exception: Exception)
}
