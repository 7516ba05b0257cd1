/*
 * Receives the AdManagerInterstitialAd load outcome. On failure it logs the ad unit id and error
 * message through c_2.f when c_2.r() is non-null, then forwards the error to the caller's
 * callback. On success it forwards the ad first and only afterwards assigns a NewsOverviewFragment
 * built from the ad unit as the ad's full-screen content callback.
 */
package adloader

import adcallbacks.InterstitialResultListener
import com.bumptech.glide.c_2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

class InterstitialLoadListener(
    private val callback: InterstitialResultListener,
    private val adUnit: InterstitialAdUnit2
) : AdManagerInterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        val eventLogger = c_2.r()
        if (eventLogger != null) {
            c_2.f(eventLogger, adUnit.getAdUnitId(), loadAdError.message)
        }
        callback.onAdFailedToLoad(loadAdError)
    }

    override fun onAdLoaded(adManagerInterstitialAd: AdManagerInterstitialAd) {
        super.onAdLoaded(adManagerInterstitialAd)
        callback.onAdLoaded(adManagerInterstitialAd)
        val listener = NewsOverviewFragment(adUnit)
        // This assignment happens after callback.onAdLoaded has returned.
        adManagerInterstitialAd.fullScreenContentCallback = listener
    }
}
