/*
 * Routes a banner tap by action code: code 0 opens the tag's target URL directly, and any other
 * code hands the URL to the holder's ad listener.
 */
package app.instruments.ui

import android.view.View
import de.oblefen.net.data.model.BannerTag
import app.actions.UrlOpener

/**
 * Click listener for banner items within the badge.
 */
class BannerClickListener(
    private val holder: InstrumentBannerViewHolder,
    private val tag: BannerTag,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            CLICK_DEALER -> {
                UrlOpener(holder.binding.root.context).openUrl(tag.targetUrl)
            }
            else -> {
                // Nothing happens when no ad listener is set or the target URL is empty.
                holder.adListener?.takeIf { tag.targetUrl.isNotEmpty() }?.onAdClick(tag.targetUrl)
            }
        }
    }

    companion object {
        private const val CLICK_DEALER = 0
    }
}
