package app.lang

/** The result of a function object that only acts (kotlin.Unit). */
object Result {
    @JvmField
    val VALUE: kotlin.Unit = kotlin.Unit
}
