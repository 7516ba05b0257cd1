package async

import java.util.concurrent.Future

/** A future whose value is read once it has completed. */
class DeferredValue(private val future: Future<*>) {
    /** The completed value; throws the future's failure. */
    fun completedValue(): Any? = future.get()
}
