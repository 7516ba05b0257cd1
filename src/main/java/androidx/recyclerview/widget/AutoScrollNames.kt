package androidx.recyclerview.widget

import android.view.View

// RecyclerView's layout-manager internals under the R8 names the auto-scrolling ad list calls,
// forwarded to the library's own members (this file sits in the library's package for that).

/** LinearLayoutManager.findOneVisibleChild. */
fun LinearLayoutManager.V0(fromIndex: Int, toIndex: Int, completelyVisible: Boolean, acceptPartiallyVisible: Boolean): View? =
    findOneVisibleChild(fromIndex, toIndex, completelyVisible, acceptPartiallyVisible)

/** LayoutManager.getChildCount. */
fun LinearLayoutManager.v(): Int = childCount

/** LinearLayoutManager.smoothScrollToPosition (the state is not read). */
fun LinearLayoutManager.F0(recyclerView: RecyclerView, position: Int) =
    smoothScrollToPosition(recyclerView, RecyclerView.State(), position)

/** LayoutManager.getPosition: a child view's adapter position in the layout. */
object W_2 {
    @JvmStatic
    fun K(view: View): Int = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
}

/** A recyclerview helper merged by R8 whose members the auto-scrolling holder never calls; kind is its merge index. */
class F_2(@JvmField val kind: Int)
