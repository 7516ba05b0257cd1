package news.overview

/**
 * Observer of the news overview's sources. Kinds 0 news, 2 bookmarks, 3 last seen and 4 videos
 * show their list when their tab is selected; 1 (login state) reloads the tab; 5 (the home's
 * "videos" link) switches to the videos tab.
 */
class NewsOverviewCallback(private val fragment: NewsOverviewFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> show(value, NewsOverviewFragment.TAB_NEWS, 2)
            1 -> fragment.loadNewsData(false)
            2 -> show(value, NewsOverviewFragment.TAB_BOOKMARKS, 0)
            3 -> show(value, NewsOverviewFragment.TAB_LAST_SEEN, 3)
            4 -> show(value, NewsOverviewFragment.TAB_VIDEOS, 1)
            else -> {
                fragment.selectTab(NewsOverviewFragment.TAB_VIDEOS)
                fragment.loadNewsData(false)
            }
        }
    }

    /** The loader's type picks the header: 0 bookmarks, 1 videos, 2 news, 3 last seen. */
    private fun show(value: Any?, tab: Int, type: Int) {
        val items = value as? List<*> ?: return
        if (fragment.selectedTab == tab || (tab == NewsOverviewFragment.TAB_NEWS && fragment.selectedTab > NewsOverviewFragment.TAB_VIDEOS)) {
            fragment.updateVisibleView(NewsOverviewLoader(fragment, items, type))
        }
    }
}
