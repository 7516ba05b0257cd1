package app.core

/** Pairs each state with the one before it (null for the first). */
class StateRules {
    fun pair(previous: State?, current: State): Pair<State?, State> = previous to current

    companion object {
        @JvmField
        val instance = StateRules()
    }
}
