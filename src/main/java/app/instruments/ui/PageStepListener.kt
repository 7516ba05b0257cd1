/*
 * Steps the news detail pager one page back or forward when clicked. The host's adapter is cast to
 * NewsDetailAdapter to reach its activity, whose navigator supplies the current fragment. Only a
 * NewsDetailMainFragment with a non-null binding is moved; any other fragment only logs an error.
 */
package app.instruments.ui

import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import de.oblefen.net.NavigationBaseActivity
import app.news.NewsDetailAdapter
import news.detail.NewsDetailMainFragment

class PageStepListener(private val host: NewsDetailPagerHost, private val direction: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Direction 0 steps back, any other value steps forward
        when (direction) {
            0 -> moveToPrevious(host.adapterHolder.adapter as NewsDetailAdapter)
            else -> moveToNext(host.adapterHolder.adapter as NewsDetailAdapter)
        }
    }

    private fun moveToPrevious(adapter: NewsDetailAdapter) {
        // The cast throws ClassCastException if the adapter's activity is not a
        // NavigationBaseActivity.
        val activity = adapter.activity as NavigationBaseActivity
        val currentFragment = activity.navigator.getCurrentFragment()
        if (currentFragment is NewsDetailMainFragment) {
            val binding = currentFragment.binding
            // A null binding makes the click do nothing.
            if (binding != null) {
                val viewPager = binding.pager
                // On the first page this passes -1; ViewPager2's setCurrentItem clamps the index
                // to the valid range.
                viewPager.setCurrentItem(viewPager.currentItem - 1)
            }
        } else {
            Log.e("NavigationBaseActivity", "moveToPrevious is not yet implemented for " + currentFragment?.tag)
        }
    }

    private fun moveToNext(adapter: NewsDetailAdapter) {
        val activity = adapter.activity as NavigationBaseActivity
        val currentFragment = activity.navigator.getCurrentFragment()
        if (currentFragment is NewsDetailMainFragment) {
            val binding = currentFragment.binding
            if (binding != null) {
                val viewPager = binding.pager
                viewPager.setCurrentItem(viewPager.currentItem + 1)
            }
        } else {
            Log.e("NavigationBaseActivity", "moveToNext is not yet implemented for " + currentFragment?.tag)
        }
    }

}
