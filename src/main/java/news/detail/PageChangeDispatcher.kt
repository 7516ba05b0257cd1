package news.detail

import androidx.viewpager2.widget.ViewPager2

/**
 * Page callback of the news pager: kind 0 makes the newly selected page the shown article.
 */
class PageChangeDispatcher(private val fragment: NewsDetailMainFragment, private val kind: Int) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (kind == 0) {
            fragment.wrapNewsInfo(position)
        }
    }
}
