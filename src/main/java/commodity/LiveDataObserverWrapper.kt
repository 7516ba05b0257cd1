package commodity

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to a function; [id] names the call site only. */
class LiveDataObserverWrapper<T>(private val function: (T) -> Any?, val id: Int = 0) : Observer<T> {
    /** The same observer with the function last, for a trailing lambda. */
    constructor(id: Int = 0, function: (T) -> Any?) : this(function, id)

    override fun onChanged(value: T) {
        function(value)
    }
}
