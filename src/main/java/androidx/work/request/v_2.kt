package androidx.work.request

/** WorkManager's Logger under its R8 name: e() the logger, g(tag) the prefixed tag. */
object v_2 {
    @JvmStatic
    fun e(): Log = Log

    @JvmStatic
    fun g(tag: String): String = androidx.work.Logger.tagWithPrefix(tag)

    /** The logger's debug level as d(). */
    object Log {
        fun d(tag: String, message: String, throwable: Throwable) {
            androidx.work.Logger.get().debug(tag, message, throwable)
        }
    }
}
