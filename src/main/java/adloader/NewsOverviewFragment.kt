package adloader

import com.google.android.gms.ads.FullScreenContentCallback

/** The full-screen callback a loaded interstitial of this ad unit gets; the SDK's defaults apply. */
class NewsOverviewFragment(private val adUnit: InterstitialAdUnit2) : FullScreenContentCallback()
