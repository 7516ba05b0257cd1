package views

import android.view.View
import android.view.ViewGroup

/** Every view of type [T] below this group, depth first (the group itself not included). */
inline fun <reified T : View> ViewGroup.findAllViewsWithType(): List<T> {
    val found = ArrayList<T>()
    fun walk(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is T) found.add(child)
            if (child is ViewGroup) walk(child)
        }
    }
    walk(this)
    return found
}
