package views

import android.view.View
import android.widget.TextView

/** View helpers of the depot rows. */
object ViewExtensions {
    /** Shows the view, or takes it out of the layout. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Colours a value text by its sign, as the depot rows do. */
    @JvmStatic
    fun applyValueColor(view: TextView) {
        AndroidContextHolder.tintValueText(view)
    }
}
