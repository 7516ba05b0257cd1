package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Passes the first value on to observer and then removes itself from the live data. */
class SingleUseObserver<T>(private val liveData: LiveData<T>, private val observer: Observer<in T>) : Observer<T> {
    override fun onChanged(value: T) {
        liveData.removeObserver(this)
        observer.onChanged(value)
    }
}
