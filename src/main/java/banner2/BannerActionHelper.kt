package banner2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.actions.UrlOpener
import de.oblefen.net.data.model.BannerTag
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Opens a banner tag's target as the banner-tag row does (BannerLoadCoroutine): in an outside
 * app when the tag asks for it and one can handle the link, otherwise in a custom tab.
 */
class BannerActionHelper : KoinComponent {
    private val urlOpener: UrlOpener by inject()

    fun handleClick(context: Context, tag: BannerTag) {
        if (tag.openExternal) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(tag.targetUrl))
            if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
            else urlOpener.openInCustomTab(context, tag.targetUrl)
        } else {
            urlOpener.openInCustomTab(context, tag.targetUrl)
        }
    }
}
