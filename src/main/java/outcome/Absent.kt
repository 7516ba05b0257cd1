package outcome

/** The outcome without a value. */
class Absent private constructor() : Outcome() {
    companion object {
        @JvmField
        val instance = Absent()
    }
}
