package app.listeners

/** One registered listener with the event flags gathered since it was last notified. */
class ListenerHolder(@JvmField val listener: Any?) {
    /** Collects event flags; build() gives the set gathered so far. */
    class FlagsBuilder {
        private val flags = LinkedHashSet<Int>()
        fun add(flag: Int) = apply { flags.add(flag) }
        fun build(): Set<Int> = flags.toSet()
    }

    @JvmField var released = false
    @JvmField var hasChanges = false
    @JvmField var flagsBuilder = FlagsBuilder()
}
