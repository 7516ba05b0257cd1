/*
 * Supplies a ViewPager2 with one NewsDetailFragment per item of the given news list. Each page
 * receives the item, its id and flags telling whether a neighbour exists on the left or right.
 * Each page also gets tracking data holding the headline and id. The page count is the list size.
 */
package news.detail2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.oblefen.net.data.model.NewsInfo
import news.detail.NewsDetailFragment
import tracking.TrackingParams

/**
 * Our Adapter that will handle the news items.
 */
internal class NewsDetailPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val newsList: ArrayList<NewsInfo>
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // true when we want to load next item besides the current item

        val naviLeftEnabled = position > 0
        // For a 3-item list, position 0 gives left false and right true, position 2 gives left
        // true and right false. A single item disables both sides.
        val naviRightEnabled = position < newsList.size - 1

        val newsInfo = newsList[position]
        val fragment = NewsDetailFragment()
        val params = Bundle()
        params.putParcelable("NewsDetailFragment.ARG_NEWSINFO_KEY", newsInfo)
        params.putInt("NewsDetailFragment.ARG_ID_KEY", newsInfo.id)
        params.putBoolean("NewsDetailFragment.ARG_NAVI_RIGHT_ENABLED", naviRightEnabled)
        params.putBoolean("NewsDetailFragment.ARG_NAVI_LEFT_ENABLED", naviLeftEnabled)
        fragment.arguments = params

        // add tracking information for the news
        val trackingData = HashMap<String, String>()
        trackingData["item_name"] = newsInfo.headline
        trackingData["item_id"] = newsInfo.id.toString()
        val trackingParams = TrackingParams(trackingData)
        fragment.setTrackingInfo(trackingParams)

        return fragment
    }

    override fun getItemCount(): Int {
        return newsList.size
    }
}
