package conversion

/** Maps one value to another (a converter/function). */
interface ValueConverter {
    fun mapValue(value: Any?): Any?
}
