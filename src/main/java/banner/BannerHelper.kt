package banner

import android.view.View
import android.view.ViewGroup
import fragments.BannerFragment

/** The main screen's banner area: shown under a screen that has a banner, hidden (and emptied) otherwise. */
object BannerHelper {
    @JvmStatic
    fun showBanner(container: ViewGroup, fragment: BannerFragment) {
        container.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hideBanner(container: ViewGroup) {
        container.removeAllViews()
        container.visibility = View.GONE
    }
}
