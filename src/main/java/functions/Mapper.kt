package functions

/** Maps a value to a non-null result. */
fun interface Mapper {
    fun apply(o: Any?): Any
}
