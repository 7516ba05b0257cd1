package ja

/** Ktor's ResponseObserver configuration under R8's short name: [a] the response handler. */
class f_2 {
    @JvmField var a: Any? = null
}
