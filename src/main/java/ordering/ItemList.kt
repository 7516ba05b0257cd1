package ordering

/** The library's immutable list under the name the code uses. */
typealias ItemList<T> = List<T>
