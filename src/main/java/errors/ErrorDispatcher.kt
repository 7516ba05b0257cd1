package errors

/** Hands an error state to its [listeners]. */
class ErrorDispatcher {
    val listeners: MutableList<Any> = ArrayList()
}
