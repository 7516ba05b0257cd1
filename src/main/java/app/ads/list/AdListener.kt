package app.ads.list

/** Listener of an instrument row's ad container; a click on the row's banner hands it the banner URL. */
interface AdListener {
    fun onAdClick(url: String)
}
