// Stand-in for the audience-measurement SDK's (de.daltalix, not served) event processor (R8 name b_2): its debug switch g,
// log tag h and event formatter j; c hands out the Moshi builder its JSON adapters are built from.
// log tag h and event formatter j.
package de.daltalix.lib.iomb.measurements.iomb.processor

class b_2(
    @JvmField val g: Switch?,
    @JvmField val h: String,
    @JvmField val j: Lazy<Any>,
) {
    @JvmField
    var c: MoshiSetup = MoshiSetup { W6.E_2() }

    /** Hands out a new Moshi builder for the processor's adapters. */
    fun interface MoshiSetup {
        fun c(): W6.E_2
    }

    /** Yields a value when debug output is on, else null. */
    fun interface Switch {
        fun value(): String?
    }
}
