package app.util2

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** A shared constant of the given [kind], handed to providers, trackers and pagers. */
open class ConstantValue(@JvmField val kind: Int) : ViewPager2.PageTransformer {
    /**
     * Kind 19 is the news detail pager's transformer. What it changed on a page is not known from
     * the tree, so pages keep ViewPager2's default slide.
     */
    override fun transformPage(page: View, position: Float) {
    }
}
