package app.core

/** Holds the measurement core. */
object IolCoreHolder {
    @JvmField
    val iolCore = IolCore()
}
