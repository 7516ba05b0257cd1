package adapters

import app.core.State
import app.core.StateRules
import io.reactivex.rxjava3.functions.Function

/** Applies [rules] to each state with the state seen before it. */
class Adapter(private val rules: StateRules, private val kind: Int) : Function<Any, Any> {
    private var previous: State? = null

    @Synchronized
    override fun apply(t: Any): Any {
        val current = t as State
        val pair = rules.pair(previous, current)
        previous = current
        return pair
    }
}
