/*
 * Opens the banner's url through BaseEncoder.openUrl on click; action 0 and every other action
 * value take the same path.
 */
package app.newsfeed

import android.view.View
import app.ui.binding.CardItemBinding
import app.util3.BaseEncoder
import de.oblefen.net.NavigationBaseActivity
import de.oblefen.net.data.model.BannerSpecial

class BannerClickListener(val binding: CardItemBinding, val banner: BannerSpecial, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (this.action) {
            0 -> {
                // Throws ClassCastException when the row's context is not a
                // NavigationBaseActivity.
                val activity = binding.root.context as NavigationBaseActivity
                BaseEncoder.openUrl(activity, banner.url, 0L)
            }
            else -> {
                val activity = binding.root.context as NavigationBaseActivity
                BaseEncoder.openUrl(activity, banner.url, 0L)
            }
        }
    }
}
