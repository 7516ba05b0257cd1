/*
 * Passes an Observable through RxJava's onAssembly hook, which returns the source unchanged when
 * no hook is set.
 */
package assembly

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/** RxJava's assembly hook. */
object Hooks {
    fun wrap(source: Observable<Any>): Observable<Any> = RxJavaPlugins.onAssembly(source)
}
