package app.view

import android.graphics.BlurMaskFilter
import android.view.View
import android.widget.TextView

/** The value texts of a depot row: plain again, then blurred while the user hides the values. */
object AndroidContextHolder {

    /** Takes a blur set for an earlier row off a recycled view. */
    @JvmStatic
    fun resetView(view: TextView) {
        view.paint.maskFilter = null
        view.setLayerType(View.LAYER_TYPE_NONE, null)
    }

    /** Blurs the text when [hideValues] is set; otherwise colours it by its sign. */
    @JvmStatic
    fun setColorState(view: TextView, hideValues: Boolean) {
        if (hideValues) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            view.paint.maskFilter = BlurMaskFilter(view.textSize / 3, BlurMaskFilter.Blur.NORMAL)
        } else {
            views.AndroidContextHolder.tintValueText(view)
        }
    }
}
