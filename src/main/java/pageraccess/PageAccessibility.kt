package pageraccess

import androidx.viewpager2.widget.ViewPager2

/** ViewPager2's page-aware accessibility provider: the pager whose pages it scrolls. */
class PageAccessibility(@JvmField val pager: ViewPager2)
