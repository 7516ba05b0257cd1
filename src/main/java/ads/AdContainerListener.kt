package ads

/**
 * A list row that hosts ad containers. The adapter calls onAttached when the row comes onto the
 * screen and onDetached when it leaves; each row names its two steps in its own words, so the
 * defaults hand both calls on to every form a row may override.
 */
interface AdContainerListener {
    fun onAttached() {
        onAttach(); resumeAds(); loadAd(); showAd(); onAdShown(); attachAds()
        bindContainer(); updateContainer(); attachInContainer(); attachContainer()
    }

    fun onDetached() {
        onDetach(); pauseAds(); releaseAd(); hideAd(); onAdHidden(); detachAds(); onRecycled()
        bindAdContainer(); updateAdContainer(); attachAdContainer()
    }

    fun onAttach() {}
    fun onDetach() {}
    fun resumeAds() {}
    fun pauseAds() {}
    fun loadAd() {}
    fun releaseAd() {}
    fun showAd() {}
    fun hideAd() {}
    fun onAdShown() {}
    fun onAdHidden() {}
    fun attachAds() {}
    fun detachAds() {}
    fun onRecycled() {}
    fun bindContainer() {}
    fun bindAdContainer() {}
    fun updateContainer() {}
    fun updateAdContainer() {}
    fun attachInContainer() {}
    fun attachContainer() {}
    fun attachAdContainer() {}

    // The steps of a screen that hosts ad containers (BaseSearchFragment).
    fun onLoadFinished() {}
    fun refreshBanners() {}
}
