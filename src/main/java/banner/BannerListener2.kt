package banner

/** Receives the banner SDK's view events. */
interface BannerListener2 {
    fun onEvent(view: BannerView?, index: Int)
}
