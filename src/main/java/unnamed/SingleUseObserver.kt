package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Passes the first value on to observer and then removes itself from the live data. */
class SingleUseObserver<T>(private val liveData: LiveData<T>, private val observer: Observer<*>) : Observer<T> {
    override fun onChanged(value: T) {
        liveData.removeObserver(this)
        @Suppress("UNCHECKED_CAST")
        (observer as Observer<T>).onChanged(value)
    }
}
