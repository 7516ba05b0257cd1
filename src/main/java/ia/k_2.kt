package ia

/** Ktor's LogLevel under R8's short name: [a] info, [b] headers, [c] body. */
class k_2(@JvmField val a: Boolean, @JvmField val b: Boolean, @JvmField val c: Boolean)
