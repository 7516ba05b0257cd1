package app.view

import android.view.View
import android.view.ViewGroup

/** Finds a view by id below a root without matching the root itself, as generated bindings do. */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val found = rootView.getChildAt(i).findViewById<View>(id)
            if (found != null) return found
        }
        return null
    }
}
