/*
 * Forwards every call to one CompositeDisposable, so a single dispose ends each subscription
 * added.
 */
package disposables

import io.reactivex.rxjava3.disposables.CompositeDisposable

/** RxJava's CompositeDisposable: disposes all it holds at once. */
class DisposableGroup(private val kind: Int) : io.reactivex.rxjava3.disposables.Disposable {
    private val group = CompositeDisposable()

    /**
     * Returns false once disposed; the added item is then disposed.
     */
    fun add(disposable: io.reactivex.rxjava3.disposables.Disposable): Boolean = group.add(disposable)

    override fun dispose() = group.dispose()

    override fun isDisposed(): Boolean = group.isDisposed
}
