package providers

/** A lazily made provider (Dagger's Lazy/Provider). */
interface LazyProvider {
    fun get(): Any?
}
