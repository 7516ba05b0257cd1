package K2

/** An instance handed to a provider (R8 name c_2); [b] is the instance. */
class c_2(@JvmField val b: Any?)
