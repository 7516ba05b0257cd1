package inject

/** Supplies an instance on each call. */
interface Supplier {
    fun get(): Any
}
