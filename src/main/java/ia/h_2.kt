package ia

/** Ktor's Logger companion under R8's short name: [a] its instance. */
class h_2 {
    companion object {
        @JvmField val a = h_2()
    }
}
