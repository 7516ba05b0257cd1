package ui

import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Helpers for the pages of a ViewPager2. */
object ViewPagerHelper {
    /** Scrolls the first scrolling view found in [page] (depth first, the page itself first) back to its top. */
    @JvmStatic
    fun scrollToTop(viewPager: ViewPager2, page: ViewGroup) {
        findScrolling(page)?.let { scrolling ->
            when (scrolling) {
                is RecyclerView -> scrolling.smoothScrollToPosition(0)
                is NestedScrollView -> scrolling.smoothScrollTo(0, 0)
                is ScrollView -> scrolling.smoothScrollTo(0, 0)
            }
        }
    }

    /**
     * Asks again for the layouts that views under [view] requested while a pager's list scrolled
     * (that list sets such requests aside): rows that reached a page during the scroll to it are
     * laid out once the pager settles.
     */
    @JvmStatic
    fun relayoutPending(view: View) {
        if (view.isLayoutRequested && view.parent?.isLayoutRequested == false) view.requestLayout()
        if (view is ViewGroup) for (i in 0 until view.childCount) relayoutPending(view.getChildAt(i))
    }

    private fun findScrolling(view: View): View? {
        if (view is RecyclerView || view is NestedScrollView || view is ScrollView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findScrolling(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
