package news.detail

import androidx.viewpager2.widget.ViewPager2
import app.base.TrackedSecureFragment
import de.oblefen.net.depots.DepotsMainFragment
import de.oblefen.net.depots.DepotsPageAdapter

/**
 * Page callback of the news pager: kind 0 makes the newly selected page the shown article. Kind 3
 * serves the depots pager: the page now selected is tracked as a screen.
 */
class PageChangeDispatcher(private val fragment: Any, private val kind: Int) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (kind == 0) {
            (fragment as NewsDetailMainFragment).wrapNewsInfo(position)
        } else if (kind == 3) {
            val adapter = (fragment as DepotsMainFragment).binding?.pager?.adapter as? DepotsPageAdapter
            (adapter?.getFragment(position) as? TrackedSecureFragment)?.trackScreen()
        }
    }
}
