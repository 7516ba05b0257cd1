package scrolling

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Reselecting a pager's tab scrolls its page back to the top. */
object PagerScrolling {
    @JvmStatic
    fun onPageReselected(pager: ViewPager2, page: ViewGroup) {
        scrollToTop(page)
    }

    /** Scrolls the first list or scroll view found in [view] (depth first) to its top; true when one was found. */
    private fun scrollToTop(view: View): Boolean {
        when (view) {
            is RecyclerView -> {
                view.smoothScrollToPosition(0)
                return true
            }
            is NestedScrollView -> {
                view.smoothScrollTo(0, 0)
                return true
            }
            is ViewGroup -> {
                for (i in 0 until view.childCount) {
                    if (scrollToTop(view.getChildAt(i))) return true
                }
            }
        }
        return false
    }
}
