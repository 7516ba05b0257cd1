package valueholders

/** Holds one value, handed out by get(). */
interface ValueHolder {
    fun get(): Any?
}
