package ja

/** Ktor's ResponseObserver hook under R8's short name: [a] the after-receive hook. */
class b_2 private constructor() {
    companion object {
        @JvmField val a = b_2()
    }
}
