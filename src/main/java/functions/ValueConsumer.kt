package functions

/** A function from one value to another (RxJava Function). */
interface ValueConsumer {
    fun apply(o: Any?): Any?
}
