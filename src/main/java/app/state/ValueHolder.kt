package app.state

/** A value that can be reset to its initial value. */
class ValueHolder(val initial: Any?) {
    var current: Any? = initial
}
