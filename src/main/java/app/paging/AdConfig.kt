package app.paging

/** The paging listener of the news lists (ads.AdConfig). */
typealias AdConfig = ads.AdConfig
