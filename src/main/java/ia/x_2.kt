package ia

/** Ktor Logging's response observer body under R8's short name. */
class x_2(@JvmField val level: k_2, @JvmField val cont: Any?)
