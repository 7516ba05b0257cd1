package textutil

/** String concatenation as R8 left it. */
object StringJoin {
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second
}
