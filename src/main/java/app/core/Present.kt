package app.core

/** A value that is there. */
class Present(@JvmField val value: Any?) : Maybe()
