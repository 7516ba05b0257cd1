package app.navigation

import androidx.fragment.app.FragmentActivity
import app.util3.BaseEncoder
import de.oblefen.net.data.model.NewsInfo

/** Opens a news article within its list: the navigation helper BaseEncoder.openNewsDetail under the name the adapters call. */
object NewsNavigator {
    fun openNews(activity: FragmentActivity, newsInfos: ArrayList<*>, index: Int, target: NavTarget?, animation: Int) {
        @Suppress("UNCHECKED_CAST")
        BaseEncoder.openNewsDetail(activity, newsInfos as ArrayList<NewsInfo>, index, target, animation)
    }
}
