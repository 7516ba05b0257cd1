package lazyinit

/** A lazily made provider (Dagger's DoubleCheck). */
interface LazySource {
    fun get(): Any?
}
