package ia

/** Ktor Logging's response body handler under R8's short name. */
class n_2(@JvmField val okHttpFormat: Boolean, @JvmField val level: k_2, @JvmField val cont: Any?)
