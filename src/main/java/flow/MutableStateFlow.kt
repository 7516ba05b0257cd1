package flow

/** Kotlin's MutableStateFlow under the name the code uses; g(expected, update) sets the value. */
class MutableStateFlow<T>(private val state: kotlinx.coroutines.flow.MutableStateFlow<T>) :
    kotlinx.coroutines.flow.MutableStateFlow<T> by state {
    fun g(expected: Any?, update: T) {
        state.value = update
    }
}

/** Builds the state flows above. */
object SharedFlowFactory {
    @JvmStatic
    fun <T> createState(value: T): MutableStateFlow<T> = MutableStateFlow(kotlinx.coroutines.flow.MutableStateFlow(value))
}
