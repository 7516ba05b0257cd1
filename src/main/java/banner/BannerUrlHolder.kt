package banner

import app.actions.UrlOpener

/** A banner row whose link opens through the app's UrlOpener (resolved on first use). */
interface BannerUrlHolder {
    val urlOpener: Lazy<UrlOpener>
}
