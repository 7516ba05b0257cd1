package views

import android.view.View
import android.view.ViewGroup

/** Finds a view by id below the direct children of a binding's root, as view bindings do. */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            rootView.getChildAt(i).findViewById<View>(id)?.let { return it }
        }
        return null
    }
}
