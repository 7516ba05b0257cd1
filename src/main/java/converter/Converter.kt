package converter

/** Retrofit's Converter: turns a value into a request or response body (or back), under the member name the merged classes implement. */
interface Converter<F, T> {
    fun mapValue(value: F): T
}
