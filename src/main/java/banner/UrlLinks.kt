package banner

import android.content.Context
import app.actions.UrlOpener

/** Opens a banner's target in the app's browser tab (a custom tab; the browser where none exists). */
fun openInternalWebviewOrExternalUrl(url: String, urlOpener: UrlOpener, context: Context) {
    urlOpener.openUrl(context, url)
}
