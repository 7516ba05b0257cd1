/*
 * Wraps an existing Toast and forwards duration, gravity, margin, text, view, offsets and show to
 * it, so the wrapped toast is the one displayed. The wrapper holds its own state only for members
 * it does not override, such as cancel. On API 25 alone, the view it is given at construction or
 * through setView gets its context swapped for a ContextInputPort through reflection.
 */
package app.toast

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.Toast

public class ContextPatchedToast : Toast {
    public val wrapped: Toast

    public companion object {
        public const val DEFAULT_FLAGS: Int = 0

        // Only on API 25 the view's context is replaced by reflection; failures are ignored.
        @JvmStatic
        public fun patchViewContext(view: View, context: ContextInputPort) {
            if (Build.VERSION.SDK_INT == 25) {
                try {
                    // mContext is a private field of View, so it must be made accessible before it
                    // can be set.
                    View::class.java.getDeclaredField("mContext").apply { isAccessible = true }.set(view, context)
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * super(context) creates a separate toast of its own; every overridden call below reaches the
     * original through wrapped.
     */
    public constructor(context: Context, original: Toast) : super(context) {
        wrapped = original
        val v = wrapped.view
        // The constructor wraps the context that was passed in, not the view's own context.
        patchViewContext(v, ContextInputPort(context, 1))
    }

    override fun setDuration(i: Int) {
        wrapped.duration = i
    }

    override fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        wrapped.setGravity(gravity, xOffset, yOffset)
    }

    override fun setMargin(horizontalMargin: Float, verticalMargin: Float) {
        wrapped.setMargin(horizontalMargin, verticalMargin)
    }

    override fun setText(resId: Int) {
        wrapped.setText(resId)
    }

    override fun setText(s: CharSequence) {
        wrapped.setText(s)
    }

    override fun setView(view: View) {
        wrapped.view = view
        // The view is given to the wrapped toast first, and it is then patched with a wrapper
        // around its own context.
        patchViewContext(view, ContextInputPort(view.context, 1))
    }

    public override fun getDuration(): Int = wrapped.duration

    public override fun getGravity(): Int = wrapped.gravity

    public override fun getHorizontalMargin(): Float = wrapped.horizontalMargin

    public override fun getVerticalMargin(): Float = wrapped.verticalMargin

    public override fun getView(): View = wrapped.view

    public override fun getXOffset(): Int = wrapped.xOffset

    public override fun getYOffset(): Int = wrapped.yOffset

    override fun show() {
        // Showing goes through the wrapped toast, so its settings and view are the ones used.
        wrapped.show()
    }
}
