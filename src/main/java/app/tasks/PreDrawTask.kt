package app.tasks

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import news.detail.NewsDetailMainFragment

/**
 * Runs once before a view is first drawn. Kind 1: the news pager's pages exist by then, so the
 * article on the current page becomes the shown one.
 */
class PreDrawTask(private val kind: Int, private val view: View, private val owner: Any) : Runnable {
    override fun run() {
        if (kind == 1) {
            (owner as NewsDetailMainFragment).wrapNewsInfo((view as ViewPager2).currentItem)
        }
    }
}
