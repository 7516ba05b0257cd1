package app.core

/** Two values, [first] and [second] (a key and its value). */
class Pair(@JvmField val first: Any?, @JvmField val second: Any?)
