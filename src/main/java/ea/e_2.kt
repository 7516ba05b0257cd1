package ea

/** A client plugin under R8's short name: [a] its key, [b] its configuration, [c] its install body. */
class e_2(@JvmField val a: Ba.a_2, @JvmField val b: Any?, @JvmField val c: (Any?) -> Any?)
