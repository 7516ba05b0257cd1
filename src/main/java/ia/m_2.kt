package ia

/** Ktor Logging's receive handler under R8's short name. */
class m_2(@JvmField val okHttpFormat: Boolean, @JvmField val level: k_2, @JvmField val sanitized: List<Any>, @JvmField val cont: Any?)
