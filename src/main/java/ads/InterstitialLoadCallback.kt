/*
 * Handles the result of an interstitial load for a PrebidInterstitialAdView by storing a timestamp
 * through the view's preferences: the error time on failure, the success time after showing. The
 * view's display check reads both timestamps.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import java.util.Date
import logging.AppLog

internal class InterstitialLoadCallback(private val view: PrebidInterstitialAdView) :
    AdManagerInterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        view.preferencesUtil.putLongSync("pref_key_interstitial_repeat_error_time", Date().time)
        AppLog.run {
            built("PrebidInterstitial")
            debug("onAdFailedToLoad: $loadAdError")
        }
        super.onAdFailedToLoad(loadAdError)
    }

    override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
        super.onAdLoaded(interstitialAd)
        // The ad is shown as soon as it loads; the cast throws if the view's context is not an
        // Activity.
        interstitialAd.show(view.context as Activity)
        view.preferencesUtil.putLongSync("pref_key_interstitial_repeat_success_time", Date().time)
    }
}
