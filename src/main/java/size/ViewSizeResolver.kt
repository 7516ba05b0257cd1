/*
 * Works out a target Size for an ImageView from its layout params, its measured size and its
 * padding. resolveSize tries measure at once and, if that returns null, suspends and installs a
 * PreDrawListener on the view's tree observer. That listener is removed again if the coroutine is
 * cancelled.
 */
package size

import android.view.ViewGroup
import android.widget.ImageView
import common.Dimension
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A size resolver that reads a view's layout params to determine the size.
 */
class ViewSizeResolver(
    private val view: ImageView
) : SdkRegistry {

    override suspend fun resolveSize(): Size {
        return measure() ?: suspendCancellableCoroutine { continuation ->
            val observer = view.viewTreeObserver

            val preDrawListener = PreDrawListener(this, observer, continuation)
            observer.addOnPreDrawListener(preDrawListener)

            // Without this removal a cancelled request would leave its listener attached to the
            // observer.
            continuation.invokeOnCancellation {
                observer.removeOnPreDrawListener(preDrawListener)
            }
        }
    }

    /** Try to measure the view's size by reading its layout params. */
    internal fun measure(): Size? {
        // A missing layoutParams counts as MATCH_PARENT, which is -1, so the view's current
        // measured width is used instead.
        val widthDimen = resolveDimension(
            view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
            view.width,
            view.paddingLeft + view.paddingRight,
        )
        // Height is only worked out when width succeeded, because a null width makes the whole
        // result null anyway.
        val heightDimen = if (widthDimen != null) {
            resolveDimension(
                view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT,
                view.height,
                view.paddingTop + view.paddingBottom,
            )
        } else {
            null
        }
        return if (widthDimen != null && heightDimen != null) Size(widthDimen, heightDimen) else null
    }

    override fun equals(other: Any?) = other is ViewSizeResolver && view == other.view

    override fun hashCode() = 31 * view.hashCode() + true.hashCode()

    companion object {
        private fun resolveDimension(
            params: Int,
            viewSize: Int,
            padding: Int
        ): Dimension? {
            // For example, a 200 px param with 16 px of total padding gives PixelDimension(184),
            // and MATCH_PARENT falls through to the measured size; a result of zero or less at
            // both steps gives null.
            return when {
                params == ViewGroup.LayoutParams.WRAP_CONTENT -> OriginalDimension
                params - padding > 0 -> PixelDimension(params - padding)
                viewSize - padding > 0 -> PixelDimension(viewSize - padding)
                else -> null
            }
        }
    }
}
