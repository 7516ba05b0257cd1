package app.control

/** The result of a function object that only acts (kotlin.Unit). */
object Completion {
    @JvmField
    val DONE: Unit = Unit
}
