package app.json

/** Makes JSON adapters for types. */
interface JsonMapper {
    fun adapter(type: Class<*>): Any
}
