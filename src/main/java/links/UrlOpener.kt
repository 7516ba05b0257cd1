package links

/** Opens a URL. */
interface UrlOpener {
    fun openUrl(url: String)
}
