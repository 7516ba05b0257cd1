package size

import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Waits for a pre-draw pass in which resolver can measure its view, then removes itself and
 * resumes continuation with that size (once).
 */
internal class PreDrawListener(
    private val resolver: ViewSizeResolver,
    private val observer: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>,
) : ViewTreeObserver.OnPreDrawListener {
    private var isResumed = false

    override fun onPreDraw(): Boolean {
        val size = resolver.measure()
        if (size != null) {
            if (observer.isAlive) observer.removeOnPreDrawListener(this)
            if (!isResumed) {
                isResumed = true
                continuation.resume(size)
            }
        }
        return true
    }
}
