package views

import android.view.View
import android.view.ViewGroup

/** Every view of type [T] below this group, depth first (the group itself not included). */
inline fun <reified T : View> ViewGroup.findAllViewsWithType(): List<T> {
    val found = ArrayList<T>()
    walkViewsWithType(this, T::class.java, found)
    return found
}

@PublishedApi
internal fun <T : View> walkViewsWithType(group: ViewGroup, type: Class<T>, found: MutableList<T>) {
    for (i in 0 until group.childCount) {
        val child = group.getChildAt(i)
        if (type.isInstance(child)) found.add(type.cast(child)!!)
        if (child is ViewGroup) walkViewsWithType(child, type, found)
    }
}
