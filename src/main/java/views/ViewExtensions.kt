package views

import android.view.View
import android.widget.TextView
import extensions.setBlurred

/** View helpers of the depot rows. */
object ViewExtensions {
    /**
     * Blurs a value text while the depot values are hidden: the rows pass their item's blurValue
     * (the securities page's eye toggle), so the amounts stay on screen, as the percentages do.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = (view as TextView).setBlurred(visible)

    /** Colours a value text by its sign, as the depot rows do. */
    @JvmStatic
    fun applyValueColor(view: TextView) {
        AndroidContextHolder.tintValueText(view)
    }
}
