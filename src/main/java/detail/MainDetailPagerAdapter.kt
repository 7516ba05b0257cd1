package detail

/** The instrument detail pager's adapter, under the name the tab listener uses. */
typealias MainDetailPagerAdapter = pager.MainDetailPagerAdapter
