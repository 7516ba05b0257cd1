package z

import androidx.work.scheduler.G_2
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/** Reads the result of a done future without being interrupted (R8 name i_2). */
object i_2 {
    @JvmStatic
    @Throws(ExecutionException::class)
    fun <V> f(future: Future<V>): V = G_2.b(future)
}
