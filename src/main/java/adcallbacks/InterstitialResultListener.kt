package adcallbacks

import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

/** Told whether an interstitial loaded (the SDK's load callback). */
typealias InterstitialResultListener = AdManagerInterstitialAdLoadCallback
