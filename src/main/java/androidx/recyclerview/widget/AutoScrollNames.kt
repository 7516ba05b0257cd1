package androidx.recyclerview.widget

import android.view.View

// RecyclerView's layout-manager internals under the R8 names the auto-scrolling ad list calls,
// forwarded to the library's own members (this file sits in the library's package for that).

/** LinearLayoutManager.findOneVisibleChild. */
fun LinearLayoutManager.V0(fromIndex: Int, toIndex: Int, completelyVisible: Boolean, acceptPartiallyVisible: Boolean): View? =
    findOneVisibleChild(fromIndex, toIndex, completelyVisible, acceptPartiallyVisible)

/** A recyclerview helper merged by R8 whose members the auto-scrolling holder never calls; kind is its merge index. */
class F_2(@JvmField val kind: Int)
