package adloader

/** Loads the interstitial once its demand request has answered (InterstitialLoadCallback). */
typealias InterstitialDemandHandler = InterstitialLoadCallback
