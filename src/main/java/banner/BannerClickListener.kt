/*
 * Handles a click by opening the banner tag's target URL in a custom tab through the renderer's
 * URL opener, with the group's context; every type value does the same.
 */
package banner

import android.view.View
import android.view.ViewGroup
import de.oblefen.net.data.model.BannerTag

internal class BannerClickListener(
    private val renderer: BannerRenderer,
    private val group: ViewGroup,
    private val bannerTag: BannerTag,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                renderer.urlOpener.openInCustomTab(group.context, bannerTag.targetUrl)
            }

            else -> renderer.urlOpener.openInCustomTab(group.context, bannerTag.targetUrl)
        }
    }
}
