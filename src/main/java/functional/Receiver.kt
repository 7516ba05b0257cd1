package functional

/** A function that receives a value. */
typealias Receiver = (Any?) -> Unit
