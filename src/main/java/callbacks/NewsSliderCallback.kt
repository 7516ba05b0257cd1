package callbacks

/** The news slider's paging listener (ads.AdConfig). */
typealias NewsSliderCallback = ads.AdConfig
