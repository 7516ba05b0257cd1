/*
 * Routes a result back into a NewsOverviewFragment, and callbackId decides how the untyped data is
 * cast and handled. IDs 0, 2, 3 and 4 wrap a list in a NewsOverviewLoader with modes 2, 0, 3 and 1
 * and show it. IDs 2 and 3 also stop the pull-to-refresh spinner. ID 1 reloads, and any other ID
 * takes a tab index from a Bundle.
 */
package news.overview

import android.os.Bundle
import overview.base.BaseOverviewFragment

class NewsResultCallback (private val fragment: NewsOverviewFragment, private val callbackId: Int) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) : Unit{
        when(callbackId) {
            // Data of the wrong type for its ID throws ClassCastException here.
            0->(data as List<*>).run{
                    fragment.updateVisibleView(NewsOverviewLoader(fragment,this, 2))
            }
            1-> (data as Boolean?).run {
                fragment.loadData(false)
            }
            2-> (data as List<*>).run {
                fragment.updateVisibleView(NewsOverviewLoader(fragment,this, 0))
                fragment.swipeRefreshLayout?.isRefreshing = false
            }
            3-> (data as List<*>).run {
                fragment.updateVisibleView(NewsOverviewLoader(fragment,this, 3))
                fragment.swipeRefreshLayout?.isRefreshing = false
            }
            4-> (data as List<*>).run {
                fragment.updateVisibleView(NewsOverviewLoader(fragment,this, 1))
            }
            else -> (data as Bundle).run {
                    // Falls back to tab 0 when the Bundle lacks the key.
                    val i = getInt("NewsOverviewFragment.ARG_RESULT_NEWS_VIDEO_TAB", 0)
                    fragment.selectTab(i)
                    fragment.loadNewsData(false)
                    // Kept in the screen's arguments, which onCreate reads when the screen is made again.
                    fragment.arguments?.putAll(BaseOverviewFragment.createArgs(i))
                }
        }
    }
}
