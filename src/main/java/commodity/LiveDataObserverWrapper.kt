package commodity

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to a function (its result is dropped); [id] names the call site only. */
class LiveDataObserverWrapper<T>(private val function: (T) -> Any?, val id: Int = 0) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
