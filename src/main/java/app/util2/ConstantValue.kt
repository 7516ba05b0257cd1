package app.util2

/** A shared constant of the given [kind], handed to providers and trackers. */
open class ConstantValue(@JvmField val kind: Int)
