package Ob

import java.time.Instant

/** The system clock under the short name the code uses: d_2.a.b() is the current instant. */
class d_2 private constructor() {
    fun b(): Instant = Instant.now()

    companion object {
        @JvmField
        val a = d_2()
    }
}
