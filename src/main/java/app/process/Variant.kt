package app.process

/** One of the process helper's two kinds (0 first, 1 second). */
class Variant(@JvmField val kind: Int)
