/*
 * Wraps a source single so each subscriber receives the source's value passed through mapper.
 */
package singles

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.functions.Function

/** A single whose value is mapped by [mapper]. */
class MappingSingle(private val source: Single<Any>, private val mapper: Function<in Any, out Any>, private val kind: Int) : Single<Any>() {
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        // Each subscription builds a new map chain and subscribes to source again.
        source.map<Any> { mapper.apply(it) }.subscribe(observer)
    }
}
