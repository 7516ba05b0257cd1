package rxfunctions

/** RxJava's Consumer. */
interface ValueConsumer {
    fun accept(obj: Any?)
}
