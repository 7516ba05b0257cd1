package naming

/** A name of a declaration. */
interface Identifier {
    fun asString(): String
}
