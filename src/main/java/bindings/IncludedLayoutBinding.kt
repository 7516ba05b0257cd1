package bindings

import android.view.View

/** View binding of a layout included without views of its own that the code reads (only its root). */
class IncludedLayoutBinding(@JvmField val root: View) {
    companion object {
        @JvmStatic
        fun bind(root: View): IncludedLayoutBinding = IncludedLayoutBinding(root)
    }
}
