package app.lang

/** A flag that stays set until the first value is handled. */
class PendingFlag(@JvmField var pending: Boolean = true)
